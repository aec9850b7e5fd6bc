package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbr}.
 */
public final class ThreadRecordEncoder {
    public static final ThreadRecordEncoder INSTANCE = new ThreadRecordEncoder();
}
