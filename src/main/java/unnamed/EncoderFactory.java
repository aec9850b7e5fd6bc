package unnamed;

/**
 * Creates an encoder for the given loader factory.
 */
public interface EncoderFactory {
    EncoderHandle createEncoder(CardData data);
}
