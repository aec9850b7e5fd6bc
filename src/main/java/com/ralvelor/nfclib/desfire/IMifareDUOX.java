package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import unnamed.AuthParameters;
import unnamed.CardInterface;
import unnamed.NdefData;

/**
 * This interface defines methods for perfoming communication with MIFARE
 * DUOX card.
 */
public interface IMifareDUOX extends IDESFireEV3, CardInterface {

	/**
	 * Do Originality check of the card
	 *
	 * @return true if it is an original NXP card
	 */
	boolean doOriginalityCheck();

	/**
	 * Get whether it is a original NXP card or not
	 *
	 * @return True if it is card is original NXP card
	 */
	@Override
	boolean isNXP();

	/**
	 * Get Manufacturer info.
	 *
	 * @return Manufacturer UID
	 */
	@Override
	byte[] getManufacturerUID();

	/**
	 * Get DeliveryType info.
	 *
	 * @return DeliveryType for the MiFare DUOX card
	 */
	@Override
	String getDeliveryType();

	/**
	 * Get total memory
	 *
	 * @return Total memory of MiFare DUOX card
	 */
	@Override
	int getTotalMemory();

	/**
	 * To get a complete Unique Identifier with Manufacturer Info and Delivery
	 * Type Info
	 *
	 * @return Complete UID value in byte[]
	 */
	@Override
	byte[] getUID();

	/**
	 * Get the card type.
	 */
	@Override
	CardType getType();

	/*  NDEF Specific APIs  */

	/**
	 * Format the card for NDEF tag type 4 compatability specifications
	 *
	 * @param fileSize Size of the content file
	 */
	@Override
	void formatT4T(int fileSize);

	/**
	 * Format the card for NDEF tag type 4 compatability specifications
	 * using the given authentication
	 *
	 * @param fileSize       Size of the content file
	 * @param authParameters authentication parameters
	 * @param key            value of key
	 */
	@Override
	void formatT4T(int fileSize, AuthParameters authParameters, byte[] key);

	/**
	 * Writes NDEF data onto the card. The data passed must be of type NDEF
	 * data The card should already be formatted to be compatible with NDEF
	 * tag type 4 using {#link IMifareDUOX#formatT4T}
	 * and a sub-set of access codes.
	 *
	 * @param ndefData A class which has to derive {#link NdefData} or
	 *                 instantiate {#link NdefData} used to transmit a NDEF message
	 */

	@Override
	void writeNDEF(NdefData ndefData);

	/**
	 * Reads NDEF data from the card. The output of this function is
	 * {#link NdefData}
	 *
	 * @return NdefData - an object which encapsulates NDEF message holding
	 * the text
	 */
	@Override
	NdefData readNDEF();

	/**
	 * Returns true/false based on whether the device is in T4T
	 * or DESFire mode
	 */
	@Override
	boolean isT4T();
}
