package com.ralvelor.nfclib.ndef;

/** An NDEF message as the card library writes it to a tag. */
public interface INdefMessage {

    byte[] toByteArray();
}
