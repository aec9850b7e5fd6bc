package com.decoder.core;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class ByteCursor {
    public int index;
}
