package com.runtime.text;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer {
    public char currentChar;
    public int index;
    public int position;
    public char previousChar;
}
