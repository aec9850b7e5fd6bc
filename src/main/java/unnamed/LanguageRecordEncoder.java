package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkl}.
 */
public final class LanguageRecordEncoder {
    public static final LanguageRecordEncoder INSTANCE = new LanguageRecordEncoder();
}
