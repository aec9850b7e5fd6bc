package com.ralvelor.nfclib.desfire;

/**
 * Key settings of a DESFire card (PICC) or application, in the byte form the card takes them.
 */
public abstract class EV1KeySettings {

	public abstract byte[] toByteArray();
}
