package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import unnamed.AuthParameters;
import unnamed.CardInterface;
import unnamed.NdefData;
import unnamed.NfcReader;

public interface INTAG424DNATT extends CardInterface {
	// NXP Proprietary Commands

	/**
	 * Read data from file present in the currently selected Application
	 *
	 * @param fileNo : No of the file
	 * @param offset : Value from where data has to be read
	 * @param length : size of data that is to be read
	 * @return data read from the card
	 */
	byte[] readData(int fileNo, int offset, int length);

	/**
	 * Read data from file present in the currently Select Application
	 *
	 * @param fileNo            : No of the file
	 * @param offset            : Value from where data has to be read
	 * @param length            : size of data that is to be read
	 * @param communicationMode - Explained in {#link CommunicationMode}
	 * @param readAccessKey     : KeyNo that has Read permission. Make sure that user
	 *                          has authenticated with this key
	 * @param authenticationKey : KeyNo that has user has authenticated with
	 * @return data read from the card
	 */
	byte[] readData(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode,
	                byte readAccessKey, byte authenticationKey);

	/**
	 * Read data from file present in the currently Select Application
	 *
	 * @param fileNo       : No of the file
	 * @param offset       : Value from where data has to be read
	 * @param length       : size of data that is to be read
	 * @param fileSettings - Explained in {#link NTAG424DNATTFileSettings}
	 * @return data read from the card
	 */
	byte[] readData(int fileNo, int offset, int length, NTAG424DNATTFileSettings fileSettings);

	/**
	 * Write data to file present in the currently selected Application
	 *
	 * @param fileNo : No of the file
	 * @param offset : Value from where data has to be stored in the file
	 * @param data   : data that is to be stored in the file
	 */
	void writeData(int fileNo, int offset, byte[] data);

	/**
	 * Write data to file present in the currently selected Application
	 *
	 * @param fileNo            : No of the file
	 * @param offset            : Value from where data has to be stored in the file
	 * @param data              : data that is to be stored in the file
	 * @param communicationMode - Explained in {#link CommunicationMode}
	 * @param writeAccessKey    : KeyNo that has Write permission. Make sure that
	 *                          user has authenticated with this key
	 * @param authenticationKey : KeyNo that has user has authenticated with
	 */
	void writeData(int fileNo, int offset, byte[] data, MFPCard.CommunicationMode communicationMode,
	               byte writeAccessKey, byte authenticationKey);

	/**
	 * Write data to file present in the currently Select Application
	 *
	 * @param fileNo       : No of the file
	 * @param offset       : Value from where data has to be stored in the file
	 * @param data         : data that is to be stored in the file
	 * @param fileSettings - Explained in {#link NTAG424DNATTFileSettings}
	 */
	void writeData(int fileNo, int offset, byte[] data, NTAG424DNATTFileSettings fileSettings);


	/**
	 * Get File Settings present in the before selected Application
	 *
	 * @param fileNo : No of the file
	 */
	NTAG424DNATTFileSettings getFileSettings(int fileNo);

	/**
	 * Change File Settings present in the currently selected Application
	 *
	 * @param fileNo         : No of the file
	 * @param fileSettings - Explained in {#link NTAG424DNATTFileSettings}
	 */
	void changeFileSettings(int fileNo, NTAG424DNATTFileSettings fileSettings);

	/**
	 * Authenticate the currently selected application. The card should already
	 * be authenticated with one key using {#link INTAG424DNATT#authenticateEV2First}
	 * <p>
	 *
	 * @param keyNo - KeyNo that you want to authenticate with
	 */
	void authenticateEV2NonFirst(int keyNo, AuthParameters authParameters);

	/**
	 * Authenticate the currently selected application and perform basic
	 * validation checks for card
	 *
	 * @param keyNo - KeyNo that you want to authenticate with
	 */
	void authenticateEV2First(int keyNo, AuthParameters authParameters, byte[] key);

	/**
	 * Authenticate the currently selected application with LRP and perform basic
	 * validation checks for card
	 *
	 * @param keyNo      - KeyNo that you want to authenticate with
	 * @param key        - value of key
	 * @param lrpPlusKey - additional LRP data
	 */
	void authenticateLRPFirst(int keyNo, byte[] key, byte[] lrpPlusKey);

	/**
	 * Authenticate the currently selected application. The card should already
	 * be authenticated with one key using {#link INTAG424DNATT#authenticateLRPFirst}
	 * <p>
	 *
	 * @param keyNo      - KeyNo that you want to authenticate with
	 * @param lrpPlusKey - additional LRP data
	 */
	void authenticateLRPNonFirst(int keyNo, byte[] lrpPlusKey);

	/**
	 * Change the key of one of the key slots of the currently selected
	 * application
	 *
	 * @param keyNoToChange  - KeyNo that you want to change
	 * @param currentKeyData - Old key value. If it is to be changed, then NULL to be passed
	 * @param newKeyData     - New key value
	 * @param keyVersion     - Version of the key
	 */
	void changeKey(int keyNoToChange, byte[] currentKeyData, byte[] newKeyData, byte keyVersion);

	/**
	 * Get the key version of the one of the key slots of the currently
	 * selected application
	 *
	 * @param keyNo - KeyNo of which the key version is to be retrieved
	 * @return KeyVersion of the key
	 */
	byte getKeyVersion(int keyNo);

	/**
	 * Get total memory
	 *
	 * @return Total memory
	 */
	int getTotalMemory();

	/**
	 * Get the counters of a file
	 *
	 * @param paccType file to get the counters of
	 * @return file counters
	 */
	byte[] getFileCounters(int paccType);


	/**
	 * Get Manufacturer info.
	 *
	 * @return Manufacturer UID
	 */
	byte[] getManufacturerUID();

	/**
	 * Get DeliveryType info.
	 *
	 * @return returns the DeliveryType Info
	 */
	String getDeliveryType();

	/**
	 * Get whether it is a original NXP card or not
	 *
	 * @return True if it is card is original NXP card. Can not rely on if it is
	 * false
	 */
	boolean isNXP();

	/**
	 * Get the card version info
	 *
	 * @return the card version info
	 */
	byte[] getVersion();

	/**
	 * Do Originality check of the card
	 *
	 * @return true if it is an original NXP card
	 */
	boolean doOriginalityCheck();

	/**
	 * Get the card type
	 *
	 * @return the card type
	 */
	CardType getType();

	/**
	 * Get the UID of the card
	 *
	 * @return Card UID
	 */
	@Override
	byte[] getUID();

	/**
	 * Get the getCardUID
	 *
	 * @return the Card UID
	 */
	byte[] getCardUID();

	/**
	 * Get the NFC Reader Interface which the card is communicating with
	 *
	 * @return NfcReader object NFC Reader which is used to communicate
	 */
	NfcReader getReader();

	// NDEF related APIs

	/**
	 * Writes NDEF data onto the card. The data passed must be of type NDEF
	 * data The card should already be formatted to be compatible with NDEF
	 * tag type 4 using {#link INTAG424DNATT#setCapabilityData} or {#link INTAG424DNATT#changeFileSettings}
	 * and compatible access codes
	 *
	 * @param ndefData A class which has to derive {#link NdefData} or
	 *                 instantiate {#link NdefData} used to transmit a NDEF message
	 */
	void writeNDEF(NdefData ndefData);

	/**
	 * Reads NDEF data from the card. The output of this function is
	 * {#link NdefData}
	 *
	 * @return NdefData - an object which encapsulates NDEF message holding
	 * the text
	 */
	NdefData readNDEF();


	// ISO Commands

	/**
	 * This API is used to compose the 7816 command : 00 A4 00 00 02 3F00 00
	 */
	void isoSelectPICC();

	/**
	 * This API is used to compose the 7816 command : 00 A4 04 00 <DFName> <Le>
	 *
	 * @return DFName - Actual ISO DFName holding a set of applications
	 */
	byte[] isoSelectApplicationByDFName(byte[] dfName);

	/**
	 * This API is used to compose the 7816 command : 00 A4 00 00 02 <data> 00
	 *
	 * @param fileId - fileId or application ID
	 * @return the response from the card
	 */
	byte[] isoSelectApplicationByFileID(byte[] fileId);

	/**
	 * This API is used to compose the 7816 command : 00 D6 <offset bytes> <data>
	 *
	 * @param fileID - file Identifier
	 * @param offset - Value from where data has to be stored in the file
	 * @param data   - Actual data to be stored in the file
	 */
	void isoUpdateBinary(byte[] fileID, int offset, byte[] data);

	/**
	 * This API is used to compose the 7816 command : 00 B0 <offset> <Le>
	 *
	 * @return data - retrieved from the file
	 */
	byte[] isoReadBinary(int offset, int length);

	/**
	 * This API is used to compose the 7816 command : 00 B0 <offset> <Le>
	 *
	 * @param fileID  - fileID
	 * @param offset  - Value from where data has to be stored in the file
	 * @param length  - size of data that is to be retrieved
	 * @return data - retrieved from the file
	 */
	byte[] isoReadBinary(byte[] fileID, int offset, int length);


	/**
	 * This command is to configure Input Output Behavior of Card
	 *
	 * @param hwOption contains the configurable Hardware options to the card.
	 *                 {@link MFPCard.HardwareOption}
	 */
	void setHardwareConfiguration(MFPCard.HardwareOption hwOption);


	/**
	 * Set configurations for the Application
	 *
	 * @param capData
	 * @param crypto
	 */
	void setCapabilityData(boolean crypto, byte[] capData);

	/**
	 * This command is to secure the 7816 commands with ENC and MAC
	 *
	 * @param enableIsoSecureMessaging - if it is true , security is enabled with
	 *                                 ENC, MAC and so on.
	 */
	void setSecureMessagingConfig(boolean enableIsoSecureMessaging);

	/**
	 * This command is to set configuration for the failed authentication counter
	 *
	 * @param armFailedAuth       - This parameter adds an invalid authentication counter and invalid autthentication limit
	 * @param invalidAuthLimit    - maximum limit of the number of failed authention
	 * @param invalidAttemptLimit - maximum limit of the number of failed authention
	 */
	void setFailedAuthenticationCounterConfiguration(boolean armFailedAuth, int invalidAuthLimit, int invalidAttemptLimit);

	/**
	 * Read the originality signature of the card
	 *
	 * @return signature bytes read from the card
	 */
	byte[] readSignature();

	/**
	 * This command is to set configurations for the Application
	 *
	 * @param randomIDEnable - Random UID Enable/Disable for a NTAG Card
	 */
	void setPICCConfiguration(boolean randomIDEnable);

	/**
	 * This command is to set TamperConfiguration for the Tag
	 *
	 * @param enableTagTamper to enable the Tag Tamper configuration
	 * @param statusField     for a NTAG424 DNATT Card
	 */
	void setTagTamperConfiguration(boolean enableTagTamper, byte statusField);


	/**
	 * Retrieves Tag Tamper Status Information
	 *
	 * @return Tag Tamper Status
	 */
	TagTamper getTTStatus();

	/**
	 * This Method verifies the Dynamic Messaging MacTags using AES mode
	 *
	 * @param uid
	 * @param counter
	 * @param data
	 * @param sdmKey
	 * @param macTag8
	 */
	public boolean verifySecureDynamicMessagingMacWithAESMode(byte[] uid, byte[] counter, byte[] data, byte[] sdmKey, byte[] macTag8);

	/**
	 * This Method verifies the Dynamic Messaging MacTags using LRP mode
	 *
	 * @param uid
	 * @param counter
	 * @param data
	 * @param sdmKey
	 * @param macTag8
	 */
	public boolean verifySecureDynamicMessagingMacWithLRPMode(byte[] uid, byte[] counter, byte[] data, byte[] sdmKey, byte[] macTag8);
}
