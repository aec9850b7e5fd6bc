package unnamed;

/**
 * Type of the crypto module field (mCrypto) of the secure-messaging classes; callers cast it to
 * DeviceKeyStore or CryptoImpl.
 */
public interface CryptoContext {
}
