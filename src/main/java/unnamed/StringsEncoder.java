package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzjf}.
 */
public final class StringsEncoder {
    public static final StringsEncoder INSTANCE = new StringsEncoder();
}
