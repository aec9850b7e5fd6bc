package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.ICrypto;

import java.security.Provider;

import unnamed.SslPlatform;

/** AES-128 cryptogram. */
public class AESCryptoGram extends BlockCipherGram {

    public AESCryptoGram(ICrypto.CryptAlgoMode mode, SslPlatform utility) {
        this(mode, utility, null);
    }

    public AESCryptoGram(ICrypto.CryptAlgoMode mode, SslPlatform utility, Provider provider) {
        super(mode, utility, provider);
    }

    @Override
    String getAlgorithm() {
        return "AES";
    }

    @Override
    byte getRb() {
        return (byte) 0x87;
    }

    @Override
    public int getBlockSize() {
        return 16;
    }
}
