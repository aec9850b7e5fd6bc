package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzbi}.
 */
public final class FeatureRecordEncoder {
    public static final FeatureRecordEncoder INSTANCE = new FeatureRecordEncoder();
}
