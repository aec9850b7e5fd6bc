package com.ralvelor.nfclib.interfaces;

/** Cipher provider of the library. */
public interface ICrypto {
    enum CryptAlgoMode {
        ECB, CBC;

        public static final CryptAlgoMode a = ECB;
        public static final CryptAlgoMode b = CBC;
    }

    ICryptoGram getAESCrypto(CryptAlgoMode mode);
}
