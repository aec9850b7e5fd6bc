package com.decoder.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class XorDecoderState {
    public int index;
    public long multiplier;
}
