package com.strings.decoder;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class KeyedDecodeBuffer {
    public int AndroidApduHandler;
    public char Base64;
    public int apduExchange;
    public int decode;
    public int getReader;
    public int valueOf;
    public int values;

    /** Decoding step; hidden strings are not decoded. */
    public static char[] expand(long key, char[] data, int offset) {
        throw new UnsupportedOperationException("hidden strings are not decoded");
    }
}
