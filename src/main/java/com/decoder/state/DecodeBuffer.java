package com.decoder.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer {
    public int counter;
    public char current;
    public int position;
    public char previous;
}
