package com.ralvelor.nfclib.desfire;

/** A pair of MIFARE Classic value blocks restricted together on a DESFire EV3C card, as its two block-number bytes. */
public class EV3CMFCValuePairConfiguration {

	private final byte[] valuePair;

	public EV3CMFCValuePairConfiguration(byte firstBlockNumber, byte secondBlockNumber) {
		this.valuePair = new byte[]{firstBlockNumber, secondBlockNumber};
	}

	public byte[] getValuePair() {
		return valuePair;
	}
}
