package com.decoder.state;

/** Loop state of a string-decoding loop of the card library: plain fields only. */
public class XorDecoderState {
    public int index;
    public long multiplier;
}
