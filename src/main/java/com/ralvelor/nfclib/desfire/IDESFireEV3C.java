package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;

import unnamed.KeyInfo;

/**
 * Operations of a MIFARE DESFire EV3C card (EV3 with MIFARE Classic mapping), implemented by DESFireEV3C.
 */
public interface IDESFireEV3C extends IDESFireEV3 {
	void createFile(int fileNo, DESFireEV3CFile.EV3CFileSettings fileSettings);

	void createFile(int fileNo, byte[] checksum, DESFireEV3CFile.EV3CFileSettings fileSettings);

	DESFireEV3CFile.EV3CFileSettings getDESFireEV3CFileSettings(int iFileNo);

	void changeDESFireEV3CFileSettings(int fileNumber, DESFireEV3CFile.EV3CFileSettings fileSettings);

	void ev2ChangeKey(int keyNumber, int keyVersion, KeyType keyType, byte[] aid, byte[] newKey, byte oldKeyVersion);

	void restoreTransfer(int sourceFileNo, int destFileNo, boolean updateSource, boolean updateDestination);

	EV3CMFCState getMifareClassicCardState();

	void changeToMFCStateKilled();

	void createMFCMapping(int fileNo, EV3CMFCMappingFileSettings fileSettings, EV3CMFCMappingBlockSettings[] mappings, byte[] aid, byte[] sessionKey);

	byte[] constructMFCLicense(EV3CMFCMappingBlockSettings[] mfcMappingBlockSettings);

	byte[] computeMFCLicenseMAC(byte[] cardUID, byte[] license, KeyInfo sessionKey);

	void enableMFCLicenseMACKey(byte[] cardUID, byte[] decryptedMFCLicense);

	void restrictMFCUpdate(EV3CMFCMappingBlockSettings[] mfcBlocks, byte[] key, byte[] data);

	void restrictMFCUpdate(EV3CMFCValuePairConfiguration[] mfcValues, byte[] key, byte[] data);
}
