package unnamed;

/**
 * Registry of encoders by record class (SignatureVerifier.registerEncoders fills it).
 */
public interface EncoderRegistry {
    void register(Class type, Object encoder);
}
