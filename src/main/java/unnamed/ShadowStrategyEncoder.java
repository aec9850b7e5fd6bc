package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzkc}.
 */
public final class ShadowStrategyEncoder {
    public static final ShadowStrategyEncoder INSTANCE = new ShadowStrategyEncoder();
}
