package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkm}.
 */
public final class TranslationRecordEncoder {
    public static final TranslationRecordEncoder INSTANCE = new TranslationRecordEncoder();
}
