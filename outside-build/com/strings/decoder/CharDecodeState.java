package com.strings.decoder;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CharDecodeState {
    public int length;
    public int position;
}
