/*
 * Another library exception subtype that holds just a message.
 */
package com.ralvelor.nfclib.exceptions;

public class PICCException extends NxpNfcLibException {
    public PICCException(String message) {
        super(message);
    }
}
