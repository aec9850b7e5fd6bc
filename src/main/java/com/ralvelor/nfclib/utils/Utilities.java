package com.ralvelor.nfclib.utils;

/** Byte helpers. */
public final class Utilities {
    private Utilities() {
    }

    /** Upper-case hex, two digits per byte; null gives an empty string. */
    public static String byteToHexString(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                out.append(String.format("%02X", b & 0xff));
            }
        }
        return out.toString();
    }
}
