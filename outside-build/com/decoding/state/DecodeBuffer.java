package com.decoding.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer {
    public int count;
    public char current;
    public int index;
    public char previous;
}
