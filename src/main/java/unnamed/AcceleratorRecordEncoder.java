package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkr}.
 */
public final class AcceleratorRecordEncoder {
    public static final AcceleratorRecordEncoder INSTANCE = new AcceleratorRecordEncoder();
}
