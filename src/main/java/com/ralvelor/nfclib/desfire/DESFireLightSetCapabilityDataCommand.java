/*
 * Builds a MIFARE Prime APDU with class 0x90, instruction 0x5C, P1 and P2 zero and a one-byte
 * header 0x05, carrying a ten-byte payload fixed once at construction from a debug flag and two
 * validation bytes. The command needs prior authentication, is sent encrypted and expects a plain
 * response. It is marked finished once the response code passes the ISO 7816 check, and it returns
 * no value.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.SslPlatform;

class DESFireLightSetCapabilityDataCommand extends AbstractMIFAREPrimeCommand {

	private final byte[] mData;

	public DESFireLightSetCapabilityDataCommand(boolean debugFeatures, byte[] validationData) {

		mData = constructData(debugFeatures, validationData);
	}

	/**
	 * validationData must hold at least two bytes, or indexing it throws
	 * ArrayIndexOutOfBoundsException. Every byte other than 4, 8 and 9 stays zero.
	 */
	private byte[] constructData(boolean debugFeatures, byte[] validationData) {
		// Byte 4 enables the debug features, bytes 8 and 9 carry the validation data.
		byte[] data = new byte[10];
		if (debugFeatures) {
			data[4] = 2;
		}
		data[8] = validationData[0];
		data[9] = validationData[1];
		
		System.out.println(((SslPlatform) CacheHolder.getCache()).decodeString(data));
		
		return data;
	}

	@Override
	public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat mFormat) {

		MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x5C, (byte) 0x00, (byte) 0x00);

		byte[] header = { (byte) 0x05 };

		apdu.setCommandHeader(header);
		apdu.setCommandData(mData);

		return apdu;
	}

	@Override
	public MFPCard.CommunicationMode getCommandCommunicationMode(boolean cmacIncuded) {

		return MFPCard.CommunicationMode.Encrypted;
	}

	@Override
	public MFPCard.CommunicationMode getResponseCommunicationMode(boolean cmacIncluded) {

		return MFPCard.CommunicationMode.Plain;
	}

	@Override
	public boolean isAuthenticationRequired() {

		return true;
	}

	@Override
	public void handleResponse(ResponseAPDU responseAPDU) {

		// If the check throws, setExecutionOver is not reached, so the command stays unfinished.
		Error.checkForISO7816Error(responseAPDU.getResponseCode());

		setExecutionOver(true);
	}

	@Override
	public Object returnResponse() {

		return null;
	}

}
