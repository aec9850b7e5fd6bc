package com.decoder.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class XorCipherState {
    public char current;
    public int index;
    public int offset;
    public int rotation;

    /** Decoding step; hidden strings are not decoded. */
    public static char[] prepare(long key, char[] data, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
