// Stand-in for the Datalogic decode SDK's DecodeResult (com.datalogic.decode): one decoded label.
package com.datalogic.decode;

public class DecodeResult {
    private final String text;
    private final byte[] rawData;
    private final BarcodeID barcodeID;

    public DecodeResult(String text, byte[] rawData, BarcodeID barcodeID) {
        this.text = text;
        this.rawData = rawData;
        this.barcodeID = barcodeID;
    }

    public String getText() { return text; }

    public byte[] getRawData() { return rawData; }

    public BarcodeID getBarcodeID() { return barcodeID; }
}
