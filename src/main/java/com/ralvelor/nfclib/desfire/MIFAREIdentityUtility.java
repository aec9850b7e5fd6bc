/*
 * A lazily created single instance that wraps raw bytes in an IdentityFCIInfoForC1Type.
 */
package com.ralvelor.nfclib.desfire;

public class MIFAREIdentityUtility {
    private static MIFAREIdentityUtility singleton = null;

    private MIFAREIdentityUtility() {
    }

    public static MIFAREIdentityUtility getInstance() {
        if (singleton == null) {
            singleton = new MIFAREIdentityUtility();
        }
        return singleton;
    }

    /**
     * A new wrapper is made on every call from the bytes as given.
     */
    public IdentityFCIInfoForC1Type getFCIInfoObjectForC1Type(byte[] bytes) {
        return new IdentityFCIInfoForC1Type(bytes);
    }
}
