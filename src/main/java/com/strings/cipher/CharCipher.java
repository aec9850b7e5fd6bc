package com.strings.cipher;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CharCipher {
    public int index;
    public int offset;

    /** Decoding step; hidden strings are not decoded. */
    public static char[] transform(long key, char[] data, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
