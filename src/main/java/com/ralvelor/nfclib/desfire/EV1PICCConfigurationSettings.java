/*
 * Holds one PICC configuration choice and encodes it. Each setter also picks the option byte, so
 * the last setter called decides what toByteArray writes. With no setter called, it encodes option
 * 0 with both flags clear.
 */
package com.ralvelor.nfclib.desfire;

public class EV1PICCConfigurationSettings {

	boolean useRandomID = false;
	boolean disableFormatCommand = false;

	byte[] appDefaultKey;
	byte appDefaultKeyVersion;

	byte[] userDefinedATS;

	byte option;

	public EV1PICCConfigurationSettings() {

	}

	public void setATS(byte[] ats) {
		userDefinedATS = ats;
		option = 0x02;
	}

	public void setAppDefaultKey(byte[] defKey, byte defKeyVersion) {
		appDefaultKey = defKey;
		appDefaultKeyVersion = defKeyVersion;
		option = 0x01;
	}

	public void setRandomIDAndFormatConfiguration(boolean randomID, boolean disableFormat) {
		useRandomID = randomID;
		disableFormatCommand = disableFormat;
		option = 0x00;
	}

	public byte[] toByteArray() {

		byte[] barr;

		switch (option) {
		case 0x01:
			// The layout is option, then the key from index 1, then the version at index 25. Keys
			// of at most 24 bytes fit before the version, and shorter ones leave zeros.
			barr = new byte[26];
			barr[0] = option;

			for (int i = 1; i <= appDefaultKey.length; i++) {
				barr[i] = appDefaultKey[i - 1];
			}

			barr[25] = appDefaultKeyVersion;

			break;

		case 0x02:
			barr = new byte[userDefinedATS.length + 1];
			barr[0] = option;

			for (int i = 1; i <= userDefinedATS.length; i++) {
				barr[i] = userDefinedATS[i - 1];
			}

			break;

		case 0x00:

			barr = new byte[2];
			barr[0] = 0x00;

			// Both flags set give the byte 0x03.
			if (useRandomID) {
				barr[1] |= 0x02;
			}

			if (disableFormatCommand) {
				barr[1] |= 0x01;
			}

			break;

		default:
			return null;
		}

		return barr;
	}
}
