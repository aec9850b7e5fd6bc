package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzim}.
 */
public final class InferenceRecordEncoder {
    public static final InferenceRecordEncoder INSTANCE = new InferenceRecordEncoder();
}
