/*
 * Builds the Create Transaction MAC File APDU (class 0x90, INS 0xCE): the header is the file
 * number, the serialized file settings and a crypto byte, and the data is the key bytes followed
 * by the key version. The command is sent encrypted, needs prior authentication and expects a
 * plain response. handleResponse checks the status and stores the data, and returnResponse returns
 * it.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.SslPlatform;

class MFPCreateTransactionMacFileCommand extends AbstractMIFAREPrimeCommand
{
	private final byte mFileNumber;
	private final byte[] mKeyData;
	private final MFPDESFireFile.TransactionMACFileSettings mFileSettings;
	private byte[] createTmacResponse;
	
	public MFPCreateTransactionMacFileCommand(int fileNumber, MFPDESFireFile.TransactionMACFileSettings fileSettings,
			byte[] keyData) {
		mFileNumber = (byte) fileNumber;
		mKeyData = keyData;
		mFileSettings = fileSettings;
	}



	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat apduFormat)
	{
		MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte)0x90,(byte)0xCE, (byte)0x00, (byte)0x00);

		byte[] settings = MFPDESFireFile.FileSettings.toByteArray(mFileSettings);
		byte[] fileNumberBytes = {mFileNumber};
		CryptoProvider provider = CacheHolder.getCache();
		byte[][] fileAndSettings = {fileNumberBytes, settings};

		byte[] header = ((SslPlatform) provider).concatAll(fileAndSettings);
		// The crypto byte is 0x02 for AES keys and 0x00 for any other key type.
		byte cryptoByte = (mFileSettings.getKeyType() == MFPCard.KeyType.AES) ? (byte)0x02 : (byte)0x00;
		header = ((SslPlatform) CacheHolder.getCache()).appendByte(header, cryptoByte);
		apdu.setCommandHeader(header);
		
		byte[] data = mKeyData;
		// The key version goes after the key bytes; appendByte's result is assigned back to data,
		// so the appended byte is what ends up in the APDU.
		data = ((SslPlatform) CacheHolder.getCache()).appendByte(data, mFileSettings.getTmKeyVersion());
		apdu.setCommandData(data);
		
		return apdu;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isEncryptionSupported)
	{
		return MFPCard.CommunicationMode.Encrypted;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isEncryptionSupported)
	{
		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public void handleResponse(ResponseAPDU responseAPDU)
	{
		Error.checkForISO7816Error(responseAPDU.getResponseCode());

		byte[] data = responseAPDU.getResponseData();

		// Stored without a length check, so empty or null data is returned as it is.
		createTmacResponse = data;
		setExecutionOver(true);
	}

	@Override
	public boolean isAuthenticationRequired()
	{
		// A session must be authenticated before this command is sent.
		return true;
	}

	@Override
	public Object returnResponse()
	{
		return createTmacResponse;
	}

}
