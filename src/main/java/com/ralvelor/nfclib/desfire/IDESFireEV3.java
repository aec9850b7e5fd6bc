package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;

import unnamed.AuthParameters;
import unnamed.NdefData;

/**
 * Operations of a MIFARE DESFire EV3 card, on top of those of EV2 (implemented by DESFireEV3).
 */
public interface IDESFireEV3 extends IDESFireEV2 {
	CardType getType();

	String getDeliveryType();

	String getFABIdentifier();

	EV1KeySettings getKeySettings();

	AuthParameters getDerivedNXPDAMKey(AuthParameters masterKey, byte[] uid);

	boolean doAsymmetricOriginalityCheck(byte[] uid);

	boolean verifySecureDynamicMessagingMacWithAESMode(byte[] CMACdata, byte[] CMAC, byte[] commandMessage, byte[] SDMMetaReadAccessKey, byte[] eUID);

	void proximityCheck(AuthParameters authParams, int proximityTimeout);

	void proximityCheckEV3(AuthParameters authParameters, int expectedPCDResponse);

	void createApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings);

	void createApplication(byte[] appId, EV3ApplicationKeySettings settings, byte[] isoFID, byte[] isoDFName);

	void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings appKeySettings, MISmartApplicationSettings appSettings, byte[] isox, byte[] udKey);

	void createMISmartApplication(byte[] aid, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings mifareSmartSettings, byte[] challengeIfInternalAuthSELECTED, byte[] digitalSignatureIfInternalAuthSELECTED, byte[] URI, byte[] encryptedKey);

	byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings appKeySettings, MISmartApplicationSettings appSettings, byte[] isox, AuthParameters auth, KeyType keyType);

	byte[] generateMISmartAppMAC(byte[] aid, EV3ApplicationKeySettings applicationKeySettings, MISmartApplicationSettings mifareSmartSettings, byte[] challengeIfInternalAuthSELECTED, AuthParameters authenticationIfMACWithKeyForExternalAuth, KeyType keyTypeIfMACWithKeyForExternalAuth, byte[] URI, byte[] encryptedKey);

	void deleteApplication(byte[] aid, AuthParameters authParameters, KeyType keyType);

	void deleteApplication(int aid, AuthParameters authParams, KeyType keyType);

	void createFile(int aFileNumber, DESFireEV3File.EV3FileSettings fileSettings);

	void createFile(int FID, byte[] isoFileID, DESFireEV3File.EV3FileSettings fileSettings);

	DESFireEV3File.EV3FileSettings getDESFireEV3FileSettings(int fileNo);

	void changeDESFireEV3FileSettings(int fileNo, DESFireEV3File.EV3FileSettings fileSettings);

	DESFireFile.FileSettings getFileSettings(int fileNo);

	void changeFileSettings(int fileNo, DESFireFile.FileSettings fileSettings);

	byte[] getFileCounters(int fileNo);

	void writeData(int fileNumber, int offset, byte[] data);

	void writeRecord(int fileNumber, int noOfRecords, byte[] data);

	void updateRecord(int fileNo, int offset, int length, byte[] data);

	void clearRecordFile(int fileNo);

	int getValue(int fileNo);

	void credit(int fileNo, int valueToCredit);

	void debit(int fileNo, int valueToDebit);

	void limitedCredit(int fileNo, int value);

	boolean isT4T();

	void formatT4T();

	void formatT4T(int size);

	void formatT4T(int size, AuthParameters authentication, byte[] T4T_APP_ID);

	void writeNDEF(NdefData ndefData);

	NdefData readNDEF();
}
