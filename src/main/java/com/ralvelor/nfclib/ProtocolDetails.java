package com.ralvelor.nfclib;

/** What a reader reports about the tag's protocol. */
public class ProtocolDetails {
    public byte[] uid;
    public byte[] atqa;
    public short sak;
    public byte[] historicalBytes;
    public int maxTransceiveLength;
    public byte dsfid;
    public byte nfcVResponseFlags;
}
