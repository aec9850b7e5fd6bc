package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbq}.
 */
public final class RuntimeRecordEncoder {
    public static final RuntimeRecordEncoder INSTANCE = new RuntimeRecordEncoder();
}
