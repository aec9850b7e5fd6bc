package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzlj}.
 */
public final class CharacterRecordEncoder {
    public static final CharacterRecordEncoder INSTANCE = new CharacterRecordEncoder();
}
