package com.ralvelor.nfclib.desfire;

/** A SetConfiguration entry of an NTAG 413 DNA: the option byte followed by its data. */
public class NTAG413DNAConfigurationSettings {

	private final byte option;
	private final byte[] data;

	public NTAG413DNAConfigurationSettings(byte option, byte[] data) {
		this.option = option;
		this.data = data;
	}

	public byte[] toByteArray() {
		byte[] out = new byte[1 + (data == null ? 0 : data.length)];
		out[0] = option;
		if (data != null) {
			System.arraycopy(data, 0, out, 1, data.length);
		}
		return out;
	}
}
