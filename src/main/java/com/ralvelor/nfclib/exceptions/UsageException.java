/*
 * A library exception subtype with only a message constructor.
 */
package com.ralvelor.nfclib.exceptions;

public class UsageException extends NxpNfcLibException {
    public UsageException(String message) {
        super(message);
    }
}
