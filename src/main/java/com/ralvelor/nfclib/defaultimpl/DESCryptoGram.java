package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.interfaces.ICrypto;

import java.security.Provider;
import java.util.Arrays;

import unnamed.SslPlatform;

/** DES / Triple DES cryptogram (8-, 16- or 24-byte keys, run as DESede). */
public class DESCryptoGram extends BlockCipherGram {

    public DESCryptoGram(ICrypto.CryptAlgoMode mode, SslPlatform utility) {
        this(mode, utility, null);
    }

    public DESCryptoGram(ICrypto.CryptAlgoMode mode, SslPlatform utility, Provider provider) {
        super(mode, utility, provider);
    }

    @Override
    String getAlgorithm() {
        return "DESede";
    }

    @Override
    byte getRb() {
        return 0x1B;
    }

    @Override
    public int getBlockSize() {
        return 8;
    }

    /** DESede wants 24 bytes: K becomes K K K, K1 K2 becomes K1 K2 K1. */
    @Override
    byte[] toJcaKeyBytes(byte[] keyBytes) {
        if (keyBytes.length == 8) {
            return utility.concatAll(keyBytes, keyBytes, keyBytes);
        }
        if (keyBytes.length == 16) {
            return utility.concatAll(keyBytes, Arrays.copyOfRange(keyBytes, 0, 8));
        }
        return keyBytes;
    }
}
