package com.support.cipher;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CipherState {
    public char lastChar;
    public int position;
    public int rotation;
}
