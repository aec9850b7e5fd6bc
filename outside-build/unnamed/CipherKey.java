package unnamed;

import java.security.Key;

/**
 * The card library's key data: a javax.crypto key, set under either name its callers use.
 */
public class CipherKey implements AuthParameters, CryptoKeyData, KeyInfo {
    public Key keySpec;
    public Key secretKey;
}
