package com.cipher.runtime;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class CipherState {
    public char current;
    public int position;
}
