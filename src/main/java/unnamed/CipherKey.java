package unnamed;

import java.security.Key;

/**
 * The card library's key data: a javax.crypto key.
 */
public class CipherKey implements AuthParameters, CryptoKeyData, KeyInfo {
    public Key key;

    @Override
    public Key getKey() {
        return key;
    }
}
