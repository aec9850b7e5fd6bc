package com.ralvelor.nfclib.desfire;

import unnamed.StringDecoder2;

class NTAG424DNATTImpl implements INTAG424DNATT {

    private static char[] Base64;
    private static long apduExchange;

    public static void decode() {
        char[] cs = new char[3353];
        StringDecoder2.readChars(
            "",
            "ISO-8859-1",
            cs,
            0,
            3353);
        Base64 = cs;
        apduExchange = 5813148187782874487L;
    }

}
