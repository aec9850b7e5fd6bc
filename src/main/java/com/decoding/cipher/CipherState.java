package com.decoding.cipher;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CipherState {
    public char current;
    public int index;
    public int left;
    public int right;
    public int rotation;
}
