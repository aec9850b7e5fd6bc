package com.decoder.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class ShiftDecoderState {
    public char current;
    public int index;
    public int rotation;
}
