package unnamed;

/**
 * What EncoderFactory.createEncoder returns.
 */
public interface EncoderHandle {
}
