package com.strings.decode;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CharDecodeState {
    public int index;
    public int length;
}
