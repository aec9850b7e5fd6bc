package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkv}.
 */
public final class DepthRecordEncoder {
    public static final DepthRecordEncoder INSTANCE = new DepthRecordEncoder();
}
