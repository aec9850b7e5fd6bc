package com.text.codec;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CharDecoder {
    public int lastIndex;
    public int position;

    /** Decoding step; hidden strings are not decoded. */
    public static char[] prepare(long key, char[] data, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
