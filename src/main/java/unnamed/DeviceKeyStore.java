package unnamed;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import com.ralvelor.nfclib.interfaces.ICrypto;

import java.security.SecureRandom;

/**
 * Shrinker-merged class; the int kind picks the role. Kind 1 is the card library's crypto module as
 * AESSecureMessagingTypeInitializer and the cards call it (CacheHolder.sourceRef): random bytes from its
 * source, ciphers, the signature verifier. Kind 22 is the callback of FutureUtils.propagate: it hands a
 * future's result, or its failure, to the completer (target).
 */
public class DeviceKeyStore implements CryptoContext, CryptoImpl, FutureCallback {
    public final int kind;
    public final Object target;
    /** The crypto module's random source (kind 1), a SecureRandom. */
    public Object source;
    /** The cipher mode the module was last set to (kind 1). */
    public ICrypto.CryptAlgoMode algoMode;

    public DeviceKeyStore(int kind) {
        this(kind, null);
    }

    public DeviceKeyStore(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The module's AES cryptogram for the mode. The real module builds it around a javax.crypto.Cipher whose
     * transformation is a hidden string (see SessionHolder.createCipher), so it is not built here.
     */
    public AesEcbCryptoGram createCipher(ICrypto.CryptAlgoMode mode) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    public void setAlgoMode(ICrypto.CryptAlgoMode mode) {
        this.algoMode = mode;
    }

    @Override
    public byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        ((SecureRandom) source).nextBytes(bytes);
        return bytes;
    }

    /** The verifier of the cards' originality signatures. */
    public SignatureVerifier getSignatureVerifier() {
        return new SignatureVerifier(0);
    }

    @Override
    public void onSuccess(Object value) {
        ((androidx.concurrent.futures.b) target).a(value);
    }

    @Override
    public void onFailure(Throwable error) {
        ((androidx.concurrent.futures.b) target).b(error);
    }
}
