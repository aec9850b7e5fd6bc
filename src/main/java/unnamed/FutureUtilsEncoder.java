package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzau}.
 */
public final class FutureUtilsEncoder {
    public static final FutureUtilsEncoder INSTANCE = new FutureUtilsEncoder();
}
