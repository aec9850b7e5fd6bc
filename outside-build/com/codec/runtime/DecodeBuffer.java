package com.codec.runtime;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeBuffer {
    public char Base64;
    public int apduExchange;
    public int decode;
    public int getReader;
}
