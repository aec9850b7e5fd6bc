package com.ralvelor.nfclib.desfire;

import unnamed.StringDecoder2;

class ParameterValidator {
    private static int nextCursor;
    private static int readerState = 1;
    private static int apduExchange = 1;
    private static long decode;
    private static int getReader;
    private static char[] Base64;

    // Fills the character table from the packed string data
    static
    {
        String string = "";
        int count = 4981;
        char[] localChars = new char[count];
        StringDecoder2.decodeChars(string, "ISO-8859-1", localChars, 0, count);
        Base64 = localChars;

        decode = -7273383962184640946L;

    }
}
