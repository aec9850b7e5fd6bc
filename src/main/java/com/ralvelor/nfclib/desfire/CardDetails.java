package com.ralvelor.nfclib.desfire;

/** Details of a card: vendor, name, delivery type, UID, memory, version and the ISO 14443-A protocol bytes. */
public class CardDetails {
	public int vendorID = -1;
	public String cardName = "";
	public String deliveryType = "";
	public byte[] uid = null;
	public int maxTranscieveLength = -1;
	public int totalMemory = -1;
	public int majorVersion = -1;
	public int minorVersion = -1;
	public byte[] atqa = null;
	public short sak = 0;
	public byte[] historicalBytes = null;
}
