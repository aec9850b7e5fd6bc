package com.telvovex.cardreading;

/** Hex and text helpers of the card readers. */
public final class Utils {
    private Utils() {
    }

    /** Upper-case hex, two digits per byte; null gives an empty string. */
    public static String byteArrayToHexString(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        if (bytes != null) {
            for (byte b : bytes) {
                out.append(String.format("%02X", b & 0xff));
            }
        }
        return out.toString();
    }

    /** Each pair of hex digits becomes one character, e.g. "3132" gives "12". */
    public static String hexToAscii(String hex) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i + 1 < hex.length(); i += 2) {
            out.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
        }
        return out.toString();
    }

    /** Same as hexToAscii, for a block read as hex. */
    public static String convertHexToString(String hex) {
        return hexToAscii(hex);
    }
}
