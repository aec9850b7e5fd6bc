package unnamed;

import com.ralvelor.nfclib.interfaces.ICrypto;

/**
 * Hands out the card library's AES cryptogram for a cipher mode (SessionHolder's crypto-module role).
 */
public interface CipherProvider {
    AesCmacEngine createCipher(ICrypto.CryptAlgoMode mode);
}
