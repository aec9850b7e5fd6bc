package com.decoder.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeState3 {
    public char currentChar;
    public int index;
    public int position;
    public char value;
}
