package com.ralvelor.nfclib.desfire;

import unnamed.AuthParameters;
import unnamed.NfcReader;

/** DESFire EV2 card operations, as called by the library (MIFAREIdentity). */
public interface IDESFireEV2 {
	void setCommandSet(IDESFireEV1.CommandSet commandSet);

	void authenticateEV2First(int keyNo, AuthParameters key, byte[] pcdCap);

	byte[] commitAndGetTransactionMac();

	byte[] commitReaderId(byte[] readerId);

	byte[] getManufacturerUID();

	NfcReader getReader();

	int getTotalMemory();

	byte[] getUID();

	boolean isNXP();

	byte[] isoSelectFile(boolean selectByName, byte fileId, boolean returnFci, byte[] data);

	byte[] readData(int fileNo, int offset, int length);

	byte[] readRecords(int fileNo, int offset, int count);

	byte[] selectVirtualCard(byte[] uid, AuthParameters secureAid, AuthParameters pinAid);

	void writeRecord(int fileNo, int offset, byte[] data, IDESFireEV1.CommunicationType commType);
}
