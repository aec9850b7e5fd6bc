package com.ralvelor.nfclib.desfire;

/** File settings of a DESFire EV3C MIFARE Classic mapping file: file option byte, secondary application indicator and command restore source. */
public class EV3CMFCMappingFileSettings {

	private final byte fileOptionByte;
	private final boolean secondaryApplicationIndicatorEnabled;
	private final boolean commandRestoreEnabled;
	private final int restoreSourceFileNo;

	public EV3CMFCMappingFileSettings(byte fileOptionByte, boolean secondaryApplicationIndicatorEnabled,
			boolean commandRestoreEnabled, int restoreSourceFileNo) {
		this.fileOptionByte = fileOptionByte;
		this.secondaryApplicationIndicatorEnabled = secondaryApplicationIndicatorEnabled;
		this.commandRestoreEnabled = commandRestoreEnabled;
		this.restoreSourceFileNo = restoreSourceFileNo;
	}

	public byte getFileOptionByte() {
		return fileOptionByte;
	}

	public boolean isSecondaryApplicationIndicatorEnabled() {
		return secondaryApplicationIndicatorEnabled;
	}

	public boolean isCommandRestoreEnabled() {
		return commandRestoreEnabled;
	}

	public int getRestoreSourceFileNo() {
		return restoreSourceFileNo;
	}
}
