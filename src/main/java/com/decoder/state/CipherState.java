package com.decoder.state;

/** Loop state of a string-decoding loop of the card library: plain fields only. */
public class CipherState {
    public char current;
    public int index;
    public int offset;
    public int rotation;
    public char value;
}
