package unnamed;

/**
 * Source of random bytes (SessionHolder's crypto-module role).
 */
public interface RandomSource {
    byte[] randomBytes(int length);
}
