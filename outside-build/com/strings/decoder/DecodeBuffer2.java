package com.strings.decoder;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer2 {
    public int AndroidApduHandler;
    public char Base64;
    public int apduExchange;
    public int decode;
    public int getReader;
    public int valueOf;
    public int values;
}
