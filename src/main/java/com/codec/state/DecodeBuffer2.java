package com.codec.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer2 {
    public char charA;
    public char charB;
    public int column1;
    public int column2;
    public char firstChar;
    public int index;
    public int position;
    public int row1;
    public int row2;
    public char secondChar;
    public int valueA;
    public int valueB;
    public int valueC;
    public int valueD;
}
