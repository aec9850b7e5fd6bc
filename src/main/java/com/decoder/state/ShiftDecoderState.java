package com.decoder.state;

/** Loop state of a string-decoding loop of the card library: plain fields only. */
public class ShiftDecoderState {
    public char current;
    public int index;
    public int rotation;
}
