package com.codec.state;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeState2 {
    public int AndroidApduHandler;
    public int apduExchange;
    public int getReader;
    public int position;
}
