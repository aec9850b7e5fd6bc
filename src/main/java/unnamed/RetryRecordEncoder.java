package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzib}.
 */
public final class RetryRecordEncoder {
    public static final RetryRecordEncoder INSTANCE = new RetryRecordEncoder();
}
