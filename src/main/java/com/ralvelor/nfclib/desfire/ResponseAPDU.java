package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.exceptions.PICCException;

import java.util.Arrays;

/**
 * An ISO 7816-4 response APDU: response data followed by the status word SW1 SW2.
 */
public class ResponseAPDU {
    private final byte[] responseData;
    private final byte sw1;
    private final byte sw2;

    public ResponseAPDU(byte[] responseData, byte sw1, byte sw2) {
        this.responseData = responseData;
        this.sw1 = sw1;
        this.sw2 = sw2;
    }

    /** Splits a raw card response into its data and the trailing status word. */
    public static ResponseAPDU parse(byte[] response) {
        if (response == null || response.length < 2) {
            throw new PICCException("Response APDU shorter than the status word");
        }
        int dataLength = response.length - 2;
        return new ResponseAPDU(Arrays.copyOfRange(response, 0, dataLength), response[dataLength], response[dataLength + 1]);
    }

    public byte[] getResponseData() {
        return this.responseData;
    }

    public byte getSW1() {
        return this.sw1;
    }

    public byte getSW2() {
        return this.sw2;
    }

    /** The status word as the two bytes SW1 SW2. */
    public byte[] getResponseCode() {
        return new byte[]{this.sw1, this.sw2};
    }
}
