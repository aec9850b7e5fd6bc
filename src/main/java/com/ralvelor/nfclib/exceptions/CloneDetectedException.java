/*
 * A library exception subtype that carries only a message.
 */
package com.ralvelor.nfclib.exceptions;

public class CloneDetectedException extends NxpNfcLibException {
    public CloneDetectedException(String message) {
        super(message);
    }
}
