package com.strings.decode;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class KeyDecodeState {
    public char charA;
    public char charB;
    public int columnA;
    public int columnB;
    public int dataIndex;
    public int position;
    public int rowA;
    public int rowB;

    /** Decoding step; hidden strings are not decoded. */
    public static char[] unscramble(long key, char[] data, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
