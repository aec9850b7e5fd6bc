package com.strings.decoder;

/** Loop state of a string-decoding loop of the card library: plain fields only. */
public class XorDecodeState {
    public int index;
    public long key;
}
