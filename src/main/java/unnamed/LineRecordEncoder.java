package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzki}.
 */
public final class LineRecordEncoder {
    public static final LineRecordEncoder INSTANCE = new LineRecordEncoder();
}
