package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzaw}.
 */
public final class QuantizationRecordEncoder {
    public static final QuantizationRecordEncoder INSTANCE = new QuantizationRecordEncoder();
}
