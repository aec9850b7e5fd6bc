package com.ralvelor.nfclib.desfire;

/** One MIFARE Classic block mapped into a DESFire EV3C file: block number and block option byte. */
public class EV3CMFCMappingBlockSettings {

	private final int blockNumber;
	private final byte blockOption;

	public EV3CMFCMappingBlockSettings(int blockNumber, byte blockOption) {
		this.blockNumber = blockNumber;
		this.blockOption = blockOption;
	}

	public int getBlockNumber() {
		return blockNumber;
	}

	public byte getBlockOption() {
		return blockOption;
	}
}
