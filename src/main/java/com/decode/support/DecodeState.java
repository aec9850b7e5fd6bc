package com.decode.support;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeState {
    public int index;
    public long key;
}
