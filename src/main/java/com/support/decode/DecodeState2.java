package com.support.decode;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class DecodeState2 {
    public int apduExchange;
    public int index;
}
