package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

/**
 * Small crypto helpers of the command layer.
 */
final class CryptoUtil {
    private CryptoUtil() {
    }

    /**
     * Removes ISO/IEC 9797-1 padding method 2 (0x80 followed by zero bytes). Data without that padding is
     * returned unchanged.
     */
    static byte[] removeMethod2Padding(byte[] data) {
        if (data == null) {
            return null;
        }
        int index = data.length - 1;
        while (index >= 0 && data[index] == 0) {
            index--;
        }
        if (index < 0 || data[index] != (byte) 0x80) {
            return data;
        }
        return Arrays.copyOfRange(data, 0, index);
    }
}
