package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzko}.
 */
public final class PhraseRecordEncoder {
    public static final PhraseRecordEncoder INSTANCE = new PhraseRecordEncoder();
}
