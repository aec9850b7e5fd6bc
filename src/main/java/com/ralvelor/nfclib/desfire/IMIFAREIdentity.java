package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import java.util.Arrays;
import java.util.List;

import unnamed.AuthParameters;
import unnamed.CardInterface;
import unnamed.NfcReader;

/**
 * Card operations for this card type, grouped under CardInterface; getUID is overridden here and
 * its doc adds manufacturer and delivery type info to the UID.
 */
public interface IMIFAREIdentity extends CardInterface {

	byte[] getManufacturerUID();

	/**
	 * To get a complete Unique Identifier with Manufacturer Info and Delivery
	 * Type Info
	 *
	 * @return Complete UID value in byte[]
	 */
	@Override
	byte[] getUID();

	/**
	 * Return the Delivery Type codedInformation inString format
	 *
	 * return Delivery Type Info in String format
	 */
	String getDeliveryType();

	/**
	 * Return bytes of FCI, includes Global and Proprietary Data. Note that it
	 * will not return ATQA, SAK, UID or checksum bytes
	 *
	 * @return byte[] bytes of FCI, includes Global&Proprietary Data
	 */
	byte[] selectMIFAREIdentityAppAndReturnFCI();

	/**
	 * Given a card and Virtual card info, select Virtual Card
	 * and return the response.
	 *
	 * @param uid
	 *            - Virtual Card UID
	 * @param vch
	 *            - first authentication parameters
	 * @param vcl
	 *            - second authentication parameters
	 * @return byte[] - response from the card
	 */
	byte[] selectVirtualCard(final byte[] uid, final AuthParameters vch, final AuthParameters vcl);

	/**
	 * Method to authenticate with key number and authentication parameters
	 *
	 * @param keyNo
	 *            - KeyNo that you want to authenticate with
	 * @param vch
	 *            - authentication parameters
	 */
	void authenticate(final int keyNo, final AuthParameters vch);

	byte[] getApplicationUID(AuthParameters authParam);

	/**
	 * Declared separately from commitTranscation, so an implementation must supply both, and
	 * callers get whichever name they call.
	 */
	byte[] commitTransaction();

	/**
	 * Issue Transaction to a Virtual Card
	 *
	 * @param issueTransactionParams
	 *            - POS identifier, unix time, gps coordinates and transaction summary
	 * @return response from the card
	 */

	byte[] issueTransaction(IssueTransactionParams issueTransactionParams);

	/**
	 * Add Offline Transaction
	 *
	 * @param issueTransactionParams
	 *            - POS identifier, unix time, gps coordinates and transaction summary
	 */

	void writeOfflineTransaction(IssueTransactionParams issueTransactionParams);

	/**
	 * Reads offline Transactions
	 *
	 * @return list of transactions
	 */

	List<byte[]> readOfflineTransaction();

	/**
	 * Get the MIFARE Identity validation attributes
	 *
	 * @param issueTransactionParams
	 * @param vch
	 * @param validationCommand
	 * @param offset
	 * @param length
	 * @return validation attributes
	 */
	MIFAREIdentityValidationAttributes getMIFAREIdentityValidationAttributes(
		IssueTransactionParams issueTransactionParams,
		AuthParameters vch,
		AuthParameters validationCommand,
		int offset,
		int length);

	/**
	 * Reading MIFARE Secure Token
	 *
	 * @param vch
	 * @param offset
	 * @param length
	 * @return
	 */

	byte[] readMIFARESecureToken(AuthParameters vch, int offset, int length);

	byte[] commitTranscation();

	int getTotalMemory();

	boolean isNXP();

	CardDetails getCardDetails();

	NfcReader getReader();

	CardType getType();

	/**
	 * Holds the four inputs of an issued or offline transaction, each as raw bytes; none is
	 * null-checked or length-checked here.
	 */
	class IssueTransactionParams {
		public IssueTransactionParams(
			byte[] posID, byte[] unixTime,
			byte[] gpsCoordinates, byte[] transactionSummary
		) {
			// Each array is copied whole, so later changes to the caller's arrays do not reach
			// this object; a null argument throws NullPointerException here, and an empty one
			// gives an empty copy.
			this.posId              = Arrays.copyOfRange(posID, 0, posID.length);
			this.unixTime           = Arrays.copyOfRange(unixTime, 0, unixTime.length);
			this.gpsCoordinates     = Arrays.copyOfRange(gpsCoordinates, 0, gpsCoordinates.length);
			this.transactionSummary = Arrays.copyOfRange(transactionSummary, 0, transactionSummary.length);
		}

		/**
		 * The getters return the stored arrays themselves, not copies.
		 */
		public byte[] getGpsCoordinates() {
			return gpsCoordinates;
		}

		public byte[] getPosId() {
			return posId;
		}

		public byte[] getTransactionSummary() {
			return transactionSummary;
		}

		public byte[] getUnixTime() {
			return unixTime;
		}

		private final byte[] posId;
		private final byte[] unixTime;
		private final byte[] gpsCoordinates;
		private final byte[] transactionSummary;
	}

	/**
	 * Fields start at -1, an empty string or null; sak starts at 0, so a zero sak does not by
	 * itself show that the value was read.
	 */
	class CardDetails {
		public int      vendorID             = -1;
		public String   cardName             = "";
		public String   deliveryType         = "";
		public byte[]   uid                  = null;
		public int      maxTranscieveLength  = -1;
		public int      totalMemory          = -1;
		public int      majorVersion         = -1;
		public int      minorVersion         = -1;
		public byte[]   atqa                 = null;
		public short    sak                  = 0;
		public byte[]   historicalBytes      = null;
	}
}
