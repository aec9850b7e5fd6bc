package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbh}.
 */
public final class SampleRecordEncoder {
    public static final SampleRecordEncoder INSTANCE = new SampleRecordEncoder();
}
