/*
 * Converts a PICC key-settings byte to four flags and back. The constructor reads only the low
 * four bits, one flag per bit, and toByteArray sets the same bits again, so the round trip yields
 * the input masked with 0x0F. The 0x04 and 0x02 bits are inverted: a set bit means authentication
 * is not required. Builder starts with every flag true and copies the flags into a new instance
 * through the setters.
 */
package com.ralvelor.nfclib.desfire;

public class EV1PICCKeySettings extends EV1KeySettings {

	/**
	 * Bit masks within the low nibble of the key-settings byte.
	 */
	protected final static byte PICC_MASTERKEY_CHANGEABLE = (byte) 0x01;
	protected final static byte AUTH_NOT_REQUIRED_APPDIRECTORY_DATA = (byte) 0x02;
	protected final static byte AUTH_NOT_REQUIRED_APP_MANAGEMENT = (byte) 0x04;
	protected final static byte PICC_KEYSETTINGS_CHANGEABLE = (byte) 0x08;

	private boolean piccKeySettingsChangeable;
	private boolean piccMasterKeyChangeable;
	private boolean authenticationRequiredForDirectoryConfigurationData;
	private boolean authenticationRequiredForApplicationManagement;

	/**
	 * Every flag starts false, so toByteArray gives 0x06, because both authentication bits are set
	 * when authentication is not required.
	 */
	public EV1PICCKeySettings() {

	}

	public EV1PICCKeySettings(byte keySettingsBytes) {

		// The high nibble is dropped. For 0x29 the low nibble 0x09 makes both the settings and the
		// master key changeable and requires authentication for both.
		byte keySettings = (byte) (keySettingsBytes & 0x0f);

		if ((keySettings & PICC_KEYSETTINGS_CHANGEABLE) == PICC_KEYSETTINGS_CHANGEABLE) {
			setPiccKeySettingsChangeable(true);
		} else {
			setPiccKeySettingsChangeable(false);
		}

		if ((keySettings & PICC_MASTERKEY_CHANGEABLE) == PICC_MASTERKEY_CHANGEABLE) {
			setPiccMasterKeyChangeable(true);
		} else {
			setPiccMasterKeyChangeable(false);
		}

		// A set bit clears the flag here, the reverse of the two bits above.
		if ((keySettings & AUTH_NOT_REQUIRED_APP_MANAGEMENT) == AUTH_NOT_REQUIRED_APP_MANAGEMENT) {
			setAuthenticationRequiredForApplicationManagement(false);
		} else {
			setAuthenticationRequiredForApplicationManagement(true);
		}

		if ((keySettings & AUTH_NOT_REQUIRED_APPDIRECTORY_DATA) == AUTH_NOT_REQUIRED_APPDIRECTORY_DATA) {
			setAuthenticationRequiredForDirectoryConfigurationData(false);
		} else {
			setAuthenticationRequiredForDirectoryConfigurationData(true);
		}

	}

	public boolean isAuthenticationRequiredForApplicationManagement() {
		return authenticationRequiredForApplicationManagement;
	}

	public boolean isAuthenticationRequiredForDirectoryConfigurationData() {
		return authenticationRequiredForDirectoryConfigurationData;
	}

	public boolean isPiccKeySettingsChangeable() {
		return piccKeySettingsChangeable;
	}

	public boolean isPiccMasterKeyChangeable() {
		return piccMasterKeyChangeable;
	}

	public void setAuthenticationRequiredForApplicationManagement(boolean authenticationRequiredForApplicationManagement) {
		this.authenticationRequiredForApplicationManagement = authenticationRequiredForApplicationManagement;
	}

	public void setAuthenticationRequiredForDirectoryConfigurationData(boolean authenticationRequiredForDirectoryConfigurationData) {
		this.authenticationRequiredForDirectoryConfigurationData = authenticationRequiredForDirectoryConfigurationData;
	}

	public void setPiccKeySettingsChangeable(boolean piccKeySettingsChangeable) {
		this.piccKeySettingsChangeable = piccKeySettingsChangeable;
	}

	public void setPiccMasterKeyChangeable(boolean piccMasterKeyChangeable) {
		this.piccMasterKeyChangeable = piccMasterKeyChangeable;
	}

	/**
	 * Example: all four flags true gives 0x08 | 0x01 = 0x09.
	 */
	@Override
	public byte[] toByteArray() {

		byte keyLen = 0x00;

		if (isPiccKeySettingsChangeable()) {
			keyLen |= PICC_KEYSETTINGS_CHANGEABLE;
		}

		if (isPiccMasterKeyChangeable()) {
			keyLen |= PICC_MASTERKEY_CHANGEABLE;
		}

		// Negated to match the constructor: the bit is set only when authentication is not
		// required.
		if (!isAuthenticationRequiredForApplicationManagement()) {
			keyLen |= AUTH_NOT_REQUIRED_APP_MANAGEMENT;
		}

		if (!isAuthenticationRequiredForDirectoryConfigurationData()) {
			keyLen |= AUTH_NOT_REQUIRED_APPDIRECTORY_DATA;
		}

		return new byte[] { keyLen };
	}

	public static class Builder {

		/**
		 * Builder defaults are all true, so an unchanged Builder builds settings that encode as
		 * 0x09.
		 */
		protected boolean piccMasterKeyChangeable = true;
		protected boolean authenticationRequiredForDirectoryConfigurationData = true;
		protected boolean authenticationRequiredForApplicationManagement = true;
		protected boolean piccKeySettingsChangeable = true;

		/**
		 * Each build returns a new instance, so later changes to the Builder don't affect settings
		 * already built.
		 */
		public EV1PICCKeySettings build() {

			EV1PICCKeySettings settings = new EV1PICCKeySettings();

			settings.setAuthenticationRequiredForApplicationManagement(authenticationRequiredForApplicationManagement);
			settings.setAuthenticationRequiredForDirectoryConfigurationData(authenticationRequiredForDirectoryConfigurationData);
			settings.setPiccKeySettingsChangeable(piccKeySettingsChangeable);
			settings.setPiccMasterKeyChangeable(piccMasterKeyChangeable);

			return settings;
		}

		/**
		 * Each setter returns this so calls can be chained before build.
		 */
		public Builder setAuthenticationRequiredForApplicationManagement(boolean flag) {

			this.authenticationRequiredForApplicationManagement = flag;
			return this;

		}

		public Builder setAuthenticationRequiredForDirectoryConfigurationData(boolean flag) {

			this.authenticationRequiredForDirectoryConfigurationData = flag;
			return this;
		}

		public Builder setPiccKeySettingsChangeable(boolean flag) {

			this.piccKeySettingsChangeable = flag;
			return this;
		}

		public Builder setPiccMasterKeyChangeable(boolean flag) {

			this.piccMasterKeyChangeable = flag;
			return this;
		}
	}
}
