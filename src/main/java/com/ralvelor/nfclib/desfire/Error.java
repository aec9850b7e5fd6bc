package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.PICCException;

/**
 * Status word check of the MIFARE Prime command layer: 90 00 (ISO) and 91 00 (wrapped native) mean success.
 */
final class Error {
    private Error() {
    }

    /** Throws a {@link PICCException} unless the status word (SW1 SW2) reports success. */
    static void checkForISO7816Error(byte[] responseCode) {
        if (responseCode == null || responseCode.length != 2) {
            throw new PICCException("Missing status word");
        }
        byte sw1 = responseCode[0];
        byte sw2 = responseCode[1];
        if ((sw1 == (byte) 0x90 || sw1 == (byte) 0x91) && sw2 == 0) {
            return;
        }
        throw new PICCException(String.format("Card returned status %02X%02X", sw1 & 0xFF, sw2 & 0xFF));
    }
}
