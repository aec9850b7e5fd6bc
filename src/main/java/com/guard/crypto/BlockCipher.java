package com.guard.crypto;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class BlockCipher {
    public int blockIndex;
    public int leftHalf;
    public int rightHalf;

    /** Decoding step; hidden strings are not decoded. */
    public static void expandKey(int[] keys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static int transformWord(int word) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
