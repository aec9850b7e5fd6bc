package com.ralvelor.nfclib.desfire;

/**
 * CMAC (NIST SP 800-38B) with the Leakage Resilient Primitive as block cipher (NXP AN12304): the block function
 * is the whitened LRP evaluation of all 32 nibbles under the given updated key.
 */
class Lrp_CMAC extends Lrp_Eval {
    private static final int BLOCK_SIZE = 16;
    private final int updatedKeyIndex;

    public Lrp_CMAC(byte[] key, int updatedKeyIndex) {
        super(key);
        this.updatedKeyIndex = updatedKeyIndex;
        generateSecretPlaintexts(updatedKeyIndex);
    }

    /** The 16-byte LRP-CMAC of the data. */
    public byte[] doMac(byte[] data) {
        if (data == null) {
            data = new byte[0];
        }
        rewindUpdatedKey(this.updatedKeyIndex);
        byte[] k1 = doubleInField(encryptBlock(new byte[BLOCK_SIZE]));
        byte[] k2 = doubleInField(k1);
        int blocks = data.length == 0 ? 1 : (data.length + BLOCK_SIZE - 1) / BLOCK_SIZE;
        boolean lastComplete = data.length != 0 && data.length % BLOCK_SIZE == 0;
        byte[] state = new byte[BLOCK_SIZE];
        for (int i = 0; i < blocks - 1; i++) {
            xorInto(state, data, i * BLOCK_SIZE, BLOCK_SIZE);
            state = encryptBlock(state);
        }
        int lastOffset = (blocks - 1) * BLOCK_SIZE;
        byte[] last = new byte[BLOCK_SIZE];
        int lastLength = data.length - lastOffset;
        System.arraycopy(data, lastOffset, last, 0, lastLength);
        if (lastComplete) {
            xorInto(last, k1, 0, BLOCK_SIZE);
        } else {
            last[lastLength] = (byte) 0x80;
            xorInto(last, k2, 0, BLOCK_SIZE);
        }
        xorInto(state, last, 0, BLOCK_SIZE);
        return encryptBlock(state);
    }

    private byte[] encryptBlock(byte[] block) {
        return doEval(block, BLOCK_SIZE * 2, true);
    }

    /** Multiplication by x in GF(2^128) with the CMAC reduction constant 0x87. */
    private static byte[] doubleInField(byte[] value) {
        byte[] result = new byte[BLOCK_SIZE];
        int carry = 0;
        for (int i = BLOCK_SIZE - 1; i >= 0; i--) {
            int b = value[i] & 0xFF;
            result[i] = (byte) ((b << 1) | carry);
            carry = b >>> 7;
        }
        if (carry != 0) {
            result[BLOCK_SIZE - 1] ^= (byte) 0x87;
        }
        return result;
    }

    private static void xorInto(byte[] target, byte[] source, int offset, int length) {
        for (int i = 0; i < length; i++) {
            target[i] ^= source[offset + i];
        }
    }
}
