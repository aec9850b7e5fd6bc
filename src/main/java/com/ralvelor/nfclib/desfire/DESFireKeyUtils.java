package com.ralvelor.nfclib.desfire;

/**
 * Default (all zero) DESFire keys.
 */
final class DESFireKeyUtils {
    /** Default 2-key 3DES key, 16 zero bytes. */
    static final byte[] KEY_3DES_DEFAULT_16 = new byte[16];
    /** Default 3-key 3DES key, 24 zero bytes. */
    static final byte[] KEY_3DES_DEFAULT_24 = new byte[24];

    private DESFireKeyUtils() {
    }
}
