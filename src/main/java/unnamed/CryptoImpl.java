package unnamed;

/**
 * The card library's crypto module as DESFireEV3 calls it (random challenges).
 */
public interface CryptoImpl {
    byte[] randomBytes(int length);
}
