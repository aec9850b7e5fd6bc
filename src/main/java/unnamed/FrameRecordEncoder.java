package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhw}.
 */
public final class FrameRecordEncoder {
    public static final FrameRecordEncoder INSTANCE = new FrameRecordEncoder();
}
