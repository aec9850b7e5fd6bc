/*
 * Library exception subtype built from a message or a cause; where imported, it shadows
 * java.lang.SecurityException.
 */
package com.ralvelor.nfclib.exceptions;

public class SecurityException extends NxpNfcLibException {
    public SecurityException(String message) {
        super(message);
    }

    public SecurityException(Exception cause) {
        super(cause);
    }
}
