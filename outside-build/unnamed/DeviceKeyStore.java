package unnamed;

import com.ralvelor.nfclib.interfaces.ICrypto;

/**
 * The card library's crypto module as AESSecureMessagingTypeInitializer calls it.
 */
public interface DeviceKeyStore extends CryptoContext, CryptoImpl {
    AesEcbCryptoGram createCipher(ICrypto.CryptAlgoMode mode);

    byte[] randomBytes(int length);

    /** The verifier of the cards' originality signatures. */
    SignatureVerifier getSignatureVerifier();
}
