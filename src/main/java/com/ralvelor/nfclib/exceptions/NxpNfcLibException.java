/*
 * Base unchecked exception for these library errors. Every constructor hands its message and cause
 * straight to RuntimeException, and two overloads accept that pair in either order.
 */
package com.ralvelor.nfclib.exceptions;

public class NxpNfcLibException extends RuntimeException {

    public NxpNfcLibException(String s, Throwable cause) {
        super(s, cause);
    }

    public NxpNfcLibException(String detailMessage) {
        super(detailMessage);
    }

    public NxpNfcLibException(Throwable cause, String s) {
        super(s, cause);
    }
    public NxpNfcLibException(Throwable cause) {
        super(cause);
    }
}
