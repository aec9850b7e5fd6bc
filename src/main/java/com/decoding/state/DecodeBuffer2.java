package com.decoding.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer2 {
    public char first;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int index;
    public int multiplierA;
    public int multiplierB;
    public int offsetA;
    public int offsetB;
    public int position;
    public char second;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
