package com.decode.support;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer {
    public int colA;
    public int colB;
    public char first;
    public int index;
    public int rowA;
    public int rowB;
    public char second;
}
