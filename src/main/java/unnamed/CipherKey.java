package unnamed;

import java.security.Key;

/**
 * The card library's key data: a javax.crypto key, set under either name its callers use.
 */
public class CipherKey implements AuthParameters, CryptoKeyData, KeyInfo {
    public Key keySpec;
    public Key secretKey;
    /** The key as most callers set and read it. */
    public Key key;

    /** The key, under whichever name the caller set it. */
    @Override
    public Key getKey() {
        return key != null ? key : keySpec != null ? keySpec : secretKey;
    }
}
