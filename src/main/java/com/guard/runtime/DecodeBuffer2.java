package com.guard.runtime;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer2 {
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
