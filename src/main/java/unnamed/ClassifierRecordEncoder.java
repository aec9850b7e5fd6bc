package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjw}.
 */
public final class ClassifierRecordEncoder {
    public static final ClassifierRecordEncoder INSTANCE = new ClassifierRecordEncoder();
}
