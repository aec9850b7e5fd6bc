package com.strings.decoder;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class ShiftDecodeState {
    public int index;
    public int shift;
    public int value;
}
