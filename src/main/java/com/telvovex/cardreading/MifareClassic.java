/*
 * Reads a card number from a MIFARE Classic or Plus SL1 handle given to setMifareClassic, which
 * must be set before connect, getUID or either getData. The no-argument getData reads block 4 with
 * keyA. When that block is all zeros, it looks up aId in the MAD of sector 0, and also of sector
 * 16 on a 4K card, then reads the three data blocks of the sector it finds. The eight-argument
 * getData reads one chosen block with key A or B and formats it. getSectorFromAID passes its
 * result to readMiFareMAD through sectorNumber.
 */
package com.telvovex.cardreading;

import android.util.Log;

import com.telvovex.cardreading.enums.MFClassicKeyType;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.utils.Utilities;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Both getData overloads close the reader when they finish, so each new read needs the reader connected
 * again.
 */
public class MifareClassic extends Classic {

    private String authType;
    /**
     * Hex key for block 4 and for the sector found through the MAD; sectorKey opens MAD sectors 0
     * and 16.
     */
    private String keyA;
    private String sectorKey;
    /**
     * Written by getSectorFromAID on a match and read by readMiFareMAD straight after.
     */
    private int sectorNumber;
    private String aId;
    private IMFClassic mifareClassic;
    private static final String TAG = "MifareClassic";

    
    /**
     * Connects only when the reader is not already connected.
     */
    void connect()
    {
        if (!this.mifareClassic.getReader().isConnected()) {
        	this.mifareClassic.getReader().connect();
        }
    }
    

    void setMifareClassic(IMFClassic mifareClassic)
    {
        this.mifareClassic = mifareClassic;
    }
    
    public void setaId(String aId)
    {
    	this.aId = aId;
    }

    public byte[] getUID() {
        return this.mifareClassic.getUID();
    }
    
    @Override
    public CardData getData() throws Exception
    {
          try {
          byte[] cardUid = this.mifareClassic.getUID();
          String cardInfo = null;
          this.mifareClassic.getReader().setTimeout(5000);
          // The three-argument readBlockData authenticates sector 4 % 3 = 1 with key A; a failed
          // read gives null, which skips the MAD fallback and leaves cardInfo null.
          String desFireInfo = this.readBlockData(4, this.authType, this.keyA);
          if (desFireInfo != null && desFireInfo.length() > 0)
          {
        	  cardInfo = Utils.convertHexToString(desFireInfo);     
          }
          
          // Thirty-two zero digits are a whole 16-byte block in hex, so an all-zero block sends
          // the lookup to the MAD.
          if(desFireInfo != null && (desFireInfo.contains("00000000000000000000000000000000") || desFireInfo.length()<= 0))
          {
        	  desFireInfo = this.readMiFareMAD(this.aId, this.sectorKey, this.keyA);
        	  if(desFireInfo != null && desFireInfo.length()> 0)
        	  {
        		  cardInfo = Utils.convertHexToString(desFireInfo);
        		  // Keeps the first 16 decoded characters and throws if the decoded text is
        		  // shorter.
        		  cardInfo = cardInfo.substring(0, 16);

        	  }
        	  else
        	  {
        		  // Also reached on non-4K cards, where readMiFareMAD gives null, and when the AID
        		  // is absent and it gives an empty string.
        		  throw new Exception("AID Authention Failed");
        	  }
          }
          
          CardData outputCardData = new CardData();
          
          outputCardData.setCardNumber(cardInfo);
          outputCardData.setUid(cardUid);
          // cardData holds the UID; the block contents appear only as the decoded card number.
          outputCardData.setCardData(cardUid);
          return outputCardData;
          } finally {
          this.mifareClassic.getReader().close();
          }
      }

   
    public void setAuthType(String authType)
    {
        this.authType = authType;
    }

    public void setKeyA(String keyA)
    {
        this.keyA = keyA;
    }

    public void setSectorKey(String sectorKey)
    {
        this.sectorKey = sectorKey;
    }

    @Override
    public CardData getData(int sectorNum, int offset, MFClassicKeyType keyType,
			   String keyA, String keyB,int startPosition, int dataLength, String dataType)
    {
    	// Unlike the no-argument overload, this one connects first, so it works after a previous
    	// read.
    	this.connect();
    	try {
       
        byte[] cardUid = this.getUID();
        
        this.mifareClassic.getReader().setTimeout(5000);
		
		byte[] cardData = this.readBlockData(sectorNum,offset,keyType,keyA, keyB);
		if(cardData !=null)
		{
			// Slices when either bound is positive: start 2 with length 4 takes bytes 2 to 5, and
			// start 3 with length 0 gives an empty array. Arrays.copyOfRange pads past the end
			// with zero bytes, so start 12 with length 8 on a 16-byte block gives four real bytes
			// and four zero bytes.
			if(startPosition >0 || dataLength >0)
			{
			 cardData =  Arrays.copyOfRange(cardData, startPosition, startPosition+dataLength);	
			}
		}
		
		String cardInfo = null;
		
		CardData outputCardData = new CardData();
		
		outputCardData.setUid(cardUid);
		
		outputCardData.setCardData(cardUid);
		
		String hexCardData = Utils.byteArrayToHexString(cardData);		
		
		// Compared ignoring case; any other dataType leaves the card number null.
		if(dataType.equalsIgnoreCase("Hex"))
		{		
			cardInfo = hexCardData;
		}
		else if(dataType.equalsIgnoreCase("Dec"))
		{		
			// Reads the hex as one unsigned number, so 01FF becomes 511.
			cardInfo = String.valueOf(new BigInteger(hexCardData, 16));
		}
		else if(dataType.equalsIgnoreCase("ASCII"))
		{		
			cardInfo =Utils.hexToAscii(hexCardData);
		}		
		
		outputCardData.setCardNumber(cardInfo);
		
		return outputCardData;
		} finally {
		this.mifareClassic.getReader().close();
		}
		
    }
    
	/**
	 * Reads block sectorNum * 4 + offset, so sector 2 with offset 1 is block 9; any failure is
	 * logged and returns null instead of throwing.
	 */
	private byte[] readBlockData(int sectorNum, int offset, MFClassicKeyType keyType,
			   String keyA, String keyB) {

		byte[] aCardInfo = null;
		byte[] sectorAddr = null;

		try {
			int readAddr = (sectorNum * 4) + offset;
			
			 if(keyType == MFClassicKeyType.KeyA)
				 {
				  sectorAddr = this.hexStringToByteArray(keyA);
				  this.mifareClassic.authenticateSectorWithKeyA(sectorNum, sectorAddr);
				 }
				 else
				 {
				  sectorAddr = this.hexStringToByteArray(keyB);
				  this.mifareClassic.authenticateSectorWithKeyB(sectorNum, sectorAddr);
				 }
		
			aCardInfo = this.mifareClassic.readBlock(readAddr);
		} catch (Exception e) {

			Log.d(TAG, "readBlockData: sectorNr:" + sectorNum + " Error:" + e.getMessage());
			return null;
		}
		return aCardInfo;

	}

	/**
	 * Always uses key A on sector blockNum % 3, so block 4 gives sector 1; returns the block as
	 * hex, or null on any failure.
	 */
	private String readBlockData(int blockNum, String authType, String authValue)
			throws Exception {

		byte[] aCardInfo = null;
		String cardHexInfo = null;
		byte[] sectorAddr = null;
		try {

			int sector = blockNum % 3;

			// Do Block Auth
			sectorAddr = this.hexStringToByteArray(authValue);
			this.mifareClassic.authenticateSectorWithKeyA(sector, sectorAddr);
			
			aCardInfo = this.mifareClassic.readBlock(blockNum);
			cardHexInfo = Utilities.byteToHexString(aCardInfo);

		} catch (Exception e) {
			return null;
		}
		return cardHexInfo;
	}

	/**
	 * Reads MAD blocks 1 and 2 after authenticating sector 0 with the MAD key, and on a 4K card
	 * also blocks 64 to 66 of sector 16. Blocks sector*4 to sector*4+2 of the matching sector come
	 * back as one hex string, or "" if no entry matches. Any exception gives null.
	 */
	private String readMiFareMAD(String desFire4K, String authValueMAD,
			String authValue) throws Exception {

		byte[] aCardInfo = null;
		String cardHexInfo = null;
		String retCardInfo = null;
		byte[] sectorAddr = null;

		String aSector1 = "";
		String aSector2 = "";

		try {
			sectorAddr = this.hexStringToByteArray(authValueMAD);
			this.mifareClassic.authenticateSectorWithKeyA(0, sectorAddr);

			aCardInfo = this.mifareClassic.readBlock(1);
			cardHexInfo = Utilities.byteToHexString(aCardInfo);
			aSector1 = cardHexInfo;

			aCardInfo = this.mifareClassic.readBlock(2);
			cardHexInfo = Utilities.byteToHexString(aCardInfo);
			aSector2 = cardHexInfo;

			// Only 4K cards are resolved through the MAD; any other size yields null
			if (this.mifareClassic.getTotalMemory() == 4096) {
				// 4K
				String aS3 = aSector1;
				String aS4 = aSector2;

				String aAddress = "";
				// Get Sector 17 address
				sectorAddr = this.hexStringToByteArray(authValueMAD);
				this.mifareClassic.authenticateSectorWithKeyA(16, sectorAddr);

				aCardInfo = this.mifareClassic.readBlock(64);
				cardHexInfo = Utilities.byteToHexString(aCardInfo);
				aAddress = cardHexInfo;

				aCardInfo = this.mifareClassic.readBlock(65);
				cardHexInfo = Utilities.byteToHexString(aCardInfo);
				aAddress += cardHexInfo;

				aCardInfo = this.mifareClassic.readBlock(66);
				cardHexInfo = Utilities.byteToHexString(aCardInfo);
				aAddress += cardHexInfo;

				// Find the AID/tag for 4k
				if (getSectorFromAID(aS3 + aS4, desFire4K)) {
					// Authenticate/Read Data
					sectorAddr = this.hexStringToByteArray(authValue);
					this.mifareClassic.authenticateSectorWithKeyA(sectorNumber,
							sectorAddr);

					// For a match at sector 5, this reads blocks 20, 21 and 22.
					aCardInfo = this.mifareClassic.readBlock(sectorNumber * 4);
					cardHexInfo = Utilities.byteToHexString(aCardInfo);
					retCardInfo = cardHexInfo;
					aCardInfo = this.mifareClassic.readBlock((sectorNumber * 4) + 1);
					cardHexInfo = Utilities.byteToHexString(aCardInfo);
					retCardInfo += cardHexInfo;
					aCardInfo = this.mifareClassic.readBlock((sectorNumber * 4) + 2);
					cardHexInfo = Utilities.byteToHexString(aCardInfo);
					retCardInfo += cardHexInfo;

				} else if (getSectorFromAID(aAddress, desFire4K)) {
					// Authenticate/Read Data

					sectorNumber = sectorNumber + 16;
					// The sector 16 list is also numbered from 1, so 16 was added: its first entry
					// means sector 17, which is read from blocks 68 to 70.
					sectorAddr = this.hexStringToByteArray(authValue);
					this.mifareClassic.authenticateSectorWithKeyA(sectorNumber,
							sectorAddr);

					aCardInfo = this.mifareClassic.readBlock((sectorNumber * 4));
					cardHexInfo = Utilities.byteToHexString(aCardInfo);
					retCardInfo = cardHexInfo;

					aCardInfo = this.mifareClassic.readBlock((sectorNumber * 4) + 1);
					cardHexInfo = Utilities.byteToHexString(aCardInfo);
					retCardInfo += cardHexInfo;

					aCardInfo = this.mifareClassic.readBlock((sectorNumber * 4) + 2);
					cardHexInfo = Utilities.byteToHexString(aCardInfo);
					retCardInfo += cardHexInfo;
				} else {
					retCardInfo = "";
				}
			}

		} catch (Exception e) {
			return null;
		}

		return retCardInfo;
	}

	/**
	 * Walks 4-hex-digit entries from index 4, so entry k at index 4k maps to sector k, and a
	 * 64-digit list covers sectors 1 to 15. An entry matches when it ends with the AID, ignoring
	 * case. Unless a match comes first, a list whose length is not a multiple of 4 ends in an
	 * exception, which gives false.
	 */
	private Boolean getSectorFromAID(String TagList, String desFire4K) {
		try {
			int index = 4;
			int cSector = 1;
			while (index < TagList.length()) {

				String aTag = substring(TagList, index, 4);
				if (aTag.toUpperCase().endsWith(desFire4K.toUpperCase())) {

					sectorNumber = cSector;
					return true;
				}
				index += 4;
				cSector++;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Turns each pair of hex digits into one byte, so A0FF gives A0 FF; an odd-length string
	 * throws on its last character.
	 */
	private static byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character
					.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * Takes subStrLength characters from indexStart and rejects a negative length with its own
	 * message.
	 */
	public static String substring(String str, int indexStart, int subStrLength) {
		if (subStrLength < 0) { // length &lt; 0
			throw new IndexOutOfBoundsException(
					"Parameter length cannot be negative.");
		}
		return str.substring(indexStart, subStrLength + indexStart) +"";
	}
}
