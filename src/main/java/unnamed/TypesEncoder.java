package unnamed;

/**
 * Encoder that SignatureVerifier.registerEncoders registers for the ML Kit vision record {@code zzhg}.
 */
public final class TypesEncoder {
    public static final TypesEncoder INSTANCE = new TypesEncoder();
}
