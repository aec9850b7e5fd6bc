package com.ralvelor.nfclib.desfire;

/** Tag tamper status of an NTAG 424 DNA TT: the permanent and the current status byte of GetTTStatus. */
public class TagTamper {

	private final byte permanentStatus;
	private final byte currentStatus;

	public TagTamper(byte permanentStatus, byte currentStatus) {
		this.permanentStatus = permanentStatus;
		this.currentStatus = currentStatus;
	}

	public byte getPermanentStatus() {
		return permanentStatus;
	}

	public byte getCurrentStatus() {
		return currentStatus;
	}
}
