package com.protect.runtime;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class IndexCounter {
    public int apduExchange;
}
