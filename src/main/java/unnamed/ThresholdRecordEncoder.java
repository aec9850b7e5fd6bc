package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjq}.
 */
public final class ThresholdRecordEncoder {
    public static final ThresholdRecordEncoder INSTANCE = new ThresholdRecordEncoder();
}
