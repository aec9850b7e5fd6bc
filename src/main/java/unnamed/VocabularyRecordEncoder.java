package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkn}.
 */
public final class VocabularyRecordEncoder {
    public static final VocabularyRecordEncoder INSTANCE = new VocabularyRecordEncoder();
}
