package com.ralvelor.nfclib.desfire;

/** PICC configuration settings of DESFire EV3 and later: the EV2 settings plus ATQA, PD capability 2.2, legacy random ID and VC type identifier. */
public class EV3PICCConfigurationSettings extends EV2PICCConfigurationSettings {

	byte[] atqa;
	byte pdCap2_2;
	boolean useLegacyRandomID = false;
	byte vcTypeIdentifier;

	public EV3PICCConfigurationSettings() {
	}
}
