package com.strings.decode;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer2 {
    public char charA;
    public char charB;
    public int columnA;
    public int columnB;
    public int dataIndex;
    public char firstChar;
    public int firstColumn;
    public int firstRow;
    public int position;
    public int rowA;
    public int rowB;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
}
