package unnamed;

import java.security.Key;

/**
 * The card library's key data: a javax.crypto key, set under either name its callers use.
 */
public class CipherKey implements AuthParameters, CryptoKeyData, KeyInfo {
    public Key keySpec;
    public Key secretKey;

    /** The key, under whichever of the two names the caller set it. */
    @Override
    public Key getKey() {
        return keySpec != null ? keySpec : secretKey;
    }
}
