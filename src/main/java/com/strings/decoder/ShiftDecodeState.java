package com.strings.decoder;

/** Loop state of a string-decoding loop of the card library: plain fields only. */
public class ShiftDecodeState {
    public int index;
    public int shift;
    public int value;
}
