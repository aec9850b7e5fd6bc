package com.strings.cipher;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class BlockCipher {
    public int blockIndex;
    public int index;
    public int left;
    public int right;

    /** Decoding step; hidden strings are not decoded. */
    public static int feistel(int word) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static void forEnd(int[] keys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static void reverseKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static int roundFunction(int word) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static void scrambleKey(int[] keys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static int substitute(int word) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
