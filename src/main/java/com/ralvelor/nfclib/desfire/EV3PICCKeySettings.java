package com.ralvelor.nfclib.desfire;

/** PICC key settings of a DESFire EV3 card, in the one-byte form of EV1PICCKeySettings. */
public class EV3PICCKeySettings extends EV1PICCKeySettings {

	public EV3PICCKeySettings(byte keySettingsBytes) {
		super(keySettingsBytes);
	}
}
