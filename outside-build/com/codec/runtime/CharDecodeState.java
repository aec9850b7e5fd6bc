package com.codec.runtime;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CharDecodeState {
    public int decode;
    public int getReader;
    public int index;
    public int limit;
}
