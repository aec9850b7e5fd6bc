package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkq}.
 */
public final class ValidationRecordEncoder {
    public static final ValidationRecordEncoder INSTANCE = new ValidationRecordEncoder();
}
