package com.ralvelor.nfclib.defaultimpl;

import com.ralvelor.nfclib.exceptions.SecurityException;
import com.ralvelor.nfclib.interfaces.ICrypto;
import com.ralvelor.nfclib.interfaces.ICryptoGram;
import com.ralvelor.nfclib.interfaces.IKeyData;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.SslPlatform;

/**
 * A block-cipher cryptogram (AES or Triple DES) over the JCA: key data, decryption in the chosen mode and the
 * CMAC of NIST SP 800-38B.
 */
abstract class BlockCipherGram implements ICryptoGram {
    protected final ICrypto.CryptAlgoMode mode;
    protected final SslPlatform utility;
    protected final Provider provider;

    BlockCipherGram(ICrypto.CryptAlgoMode mode, SslPlatform utility, Provider provider) {
        this.mode = mode;
        this.utility = utility;
        this.provider = provider;
    }

    /** The JCA algorithm name. */
    abstract String getAlgorithm();

    /** The CMAC subkey constant Rb of the block size. */
    abstract byte getRb();

    public abstract int getBlockSize();

    /** The key bytes as the JCA key wants them. */
    byte[] toJcaKeyBytes(byte[] keyBytes) {
        return keyBytes;
    }

    public IKeyData getKeyInfo(byte[] keyBytes) {
        final Key key = new SecretKeySpec(toJcaKeyBytes(keyBytes), getAlgorithm());
        return new IKeyData() {
            @Override
            public Key getKey() {
                return key;
            }
        };
    }

    private byte[] crypt(int opmode, boolean cbc, IKeyData keyData, byte[] iv, byte[] data) {
        try {
            String transformation = getAlgorithm() + (cbc ? "/CBC/NoPadding" : "/ECB/NoPadding");
            Cipher cipher = provider != null ? Cipher.getInstance(transformation, provider) : Cipher.getInstance(transformation);
            if (cbc) {
                cipher.init(opmode, keyData.getKey(), new IvParameterSpec(iv));
            } else {
                cipher.init(opmode, keyData.getKey());
            }
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e);
        }
    }

    /** Decrypts whole blocks; the IV is used in CBC mode. */
    public byte[] decrypt(IKeyData keyData, byte[] iv, byte[] data) {
        return crypt(Cipher.DECRYPT_MODE, mode == ICrypto.CryptAlgoMode.CBC, keyData, iv, data);
    }

    /** The CMAC (NIST SP 800-38B) of the data, the CBC chain starting from the IV. */
    public byte[] getNISTCMAC(IKeyData keyData, byte[] data, byte[] iv) {
        int blockSize = getBlockSize();
        byte[] k1 = nextSubkey(crypt(Cipher.ENCRYPT_MODE, false, keyData, null, new byte[blockSize]));
        byte[] k2 = nextSubkey(k1);
        boolean complete = data.length > 0 && data.length % blockSize == 0;
        int blocks = Math.max(1, (data.length + blockSize - 1) / blockSize);
        byte[] message = Arrays.copyOf(data, blocks * blockSize);
        if (!complete) {
            message[data.length] = (byte) 0x80;
        }
        int last = message.length - blockSize;
        byte[] lastBlock = utility.xorBytes(Arrays.copyOfRange(message, last, message.length), complete ? k1 : k2);
        System.arraycopy(lastBlock, 0, message, last, blockSize);
        byte[] chain = crypt(Cipher.ENCRYPT_MODE, true, keyData, iv, message);
        return Arrays.copyOfRange(chain, chain.length - blockSize, chain.length);
    }

    /** The CMAC of the data from the IV. */
    public byte[] getCMAC(IKeyData keyData, byte[] data, byte[] iv) {
        return getNISTCMAC(keyData, data, iv);
    }

    /** The CMAC of the data from a zero IV. */
    public byte[] getCMAC(IKeyData keyData, byte[] data) {
        return getNISTCMAC(keyData, data, new byte[getBlockSize()]);
    }

    /** Shifts left by one bit; if the top bit was set, XORs Rb into the last byte. */
    private byte[] nextSubkey(byte[] input) {
        byte[] output = new byte[input.length];
        for (int i = 0; i < input.length; i++) {
            int next = i + 1 < input.length ? (input[i + 1] & 0xFF) >>> 7 : 0;
            output[i] = (byte) ((input[i] << 1) | next);
        }
        if ((input[0] & 0x80) != 0) {
            output[output.length - 1] ^= getRb();
        }
        return output;
    }
}
