/*
 * Library exception subtype built from a message alone.
 */
package com.ralvelor.nfclib.exceptions;

public class NotSupportedException extends NxpNfcLibException {
    public NotSupportedException(String message) {
        super(message);
    }
}
