package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzju}.
 */
public final class LabelRecordEncoder {
    public static final LabelRecordEncoder INSTANCE = new LabelRecordEncoder();
}
