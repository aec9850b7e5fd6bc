package com.guard.runtime;

/** Obfuscation state holder used by the string-decoding loops (plain public fields, no decoding). */
public class ApduCharBuffer {
    public int index;
}
