package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzht}.
 */
public final class HexUtilsEncoder {
    public static final HexUtilsEncoder INSTANCE = new HexUtilsEncoder();
}
