package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzje}.
 */
public final class UtilsEncoder {
    public static final UtilsEncoder INSTANCE = new UtilsEncoder();
}
