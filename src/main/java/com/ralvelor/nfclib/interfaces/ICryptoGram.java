package com.ralvelor.nfclib.interfaces;

/** A block cipher of the card library (AES, DES) with its padding choices. */
public interface ICryptoGram {
    /** How data is padded to the block size: a = zero bytes (DEFAULT), b = 0x80 then zero bytes (BLOCK_PADDING). */
    enum PaddingMethod {
        a, b;

        public static final PaddingMethod DEFAULT = a;
        public static final PaddingMethod BLOCK_PADDING = b;
    }

    IKeyData getKeyInfo(byte[] keyBytes);

    int getBlockSize();

    byte[] decrypt(IKeyData keyData, byte[] iv, byte[] data);

    byte[] getCMAC(IKeyData keyData, byte[] data);

    byte[] getCMAC(IKeyData keyData, byte[] data, byte[] iv);

    byte[] getNISTCMAC(IKeyData keyData, byte[] data, byte[] iv);
}
