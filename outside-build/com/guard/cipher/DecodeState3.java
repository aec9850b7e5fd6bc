package com.guard.cipher;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeState3 {
    public char lastValue;
    public int readIndex;
}
