package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlp}.
 */
public final class WordRecordEncoder {
    public static final WordRecordEncoder INSTANCE = new WordRecordEncoder();
}
