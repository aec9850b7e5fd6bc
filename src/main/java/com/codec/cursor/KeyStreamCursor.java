package com.codec.cursor;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class KeyStreamCursor {
    public int AndroidApduHandler;
    public int getReader;

    /** Decoding step; hidden strings are not decoded. */
    public static char[] decode(long key, char[] data, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
