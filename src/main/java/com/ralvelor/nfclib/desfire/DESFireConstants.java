package com.ralvelor.nfclib.desfire;

/**
 * Identifiers of the NFC Forum Type 4 Tag NDEF application (most significant byte first).
 */
final class DESFireConstants {
    /** ISO DF name of the NDEF Tag Application, D2760000850101. */
    static final byte[] NDEF_APP_DFNAME = {(byte) 0xD2, (byte) 0x76, 0x00, 0x00, (byte) 0x85, 0x01, 0x01};
    /** ISO file identifier of the NDEF application, E110. */
    static final byte[] NDEF_APP_FID = {(byte) 0xE1, 0x10};
    /** ISO file identifier of the capability container file, E103. */
    static final byte[] NDEF_FID_CC = {(byte) 0xE1, 0x03};
    /** ISO file identifier of the NDEF data file, E104. */
    static final byte[] NDEF_FID_DATA = {(byte) 0xE1, 0x04};

    private DESFireConstants() {
    }
}
