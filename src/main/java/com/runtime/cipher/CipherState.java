package com.runtime.cipher;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CipherState {
    public int index;
    public int left;
    public int right;

    /** Decoding step; hidden strings are not decoded. */
    public static int mix(int word) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }

    /** Decoding step; hidden strings are not decoded. */
    public static void swapKeys(int[] keys) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
