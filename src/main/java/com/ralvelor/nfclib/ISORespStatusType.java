package com.ralvelor.nfclib;

/**
 * Holds the two status word bytes (SW1, SW2) of an ISO 7816 response.
 */
public class ISORespStatusType {

	private final byte sw1;
	private final byte sw2;

	public ISORespStatusType(byte SW1, byte SW2) {
		sw1 = SW1;
		sw2 = SW2;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		ISORespStatusType that = (ISORespStatusType) obj;
		return this.sw1 == that.sw1 && this.sw2 == that.sw2;
	}

	@Override
	public int hashCode() {
		return (sw1 << 8) | (sw2 & 0xFF);
	}

	public byte getSW1() {
		return sw1;
	}
	public byte getSW2() {
		return sw2;
	}
}
