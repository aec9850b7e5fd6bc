package com.codec.cursor;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class ByteCursor {
    public int AndroidApduHandler;
}
