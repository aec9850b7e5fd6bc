package com.ralvelor.nfclib.desfire;

import unnamed.StringDecoder2;

class DESFireLightImpl implements IDESFireLight {
    private static long AndroidApduHandler;

    private static char[] Base64;

    // Fills the static character table from an encoded string and sets the static key value.
    public static void AndroidApduHandler() {
        char[] cs = new char[5330];
        StringDecoder2.decode("",
                "ISO-8859-1", cs, 0, 5330);
        Base64 = cs;
        AndroidApduHandler = 421417274840989447L;
    }

}
