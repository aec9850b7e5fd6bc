package com.encoded.cursor;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CharStreamCursor {
    public int base;
    public int pos;
}
