/*
 * Detects a tapped card from an NFC Intent through the vendor library, connects a card-family
 * wrapper, then reads the UID or card data through it. If activity registration fails in the
 * constructor, the library handle stays null and parseIntent answers LIBRARY_NOT_INITIALIZED. The
 * matching initialize method must run before parseIntent, because parseIntent hands the connected
 * tag to that wrapper; the key, file and communication setters only reach wrappers that already
 * exist. parseIntent records _cardType, and readData branches on it.
 */
package com.telvovex.cardreading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.nfc.Tag;
import android.util.Log;

import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.ErrorCode;
import com.telvovex.cardreading.enums.MFClassicKeyType;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.NxpNfcLib;
import com.ralvelor.nfclib.classic.ClassicFactory;
import com.ralvelor.nfclib.classic.IMFClassic;
import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.desfire.DESFireFile;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.plus.IPlusSL1;
import com.ralvelor.nfclib.plus.PlusSL1Factory;

public class CardReadingLib implements ICardReadingLib{
	
		/**
		 * Null after a failed registration; parseIntent checks it before any library call.
		 */
		private NxpNfcLib _libInstance;
		/**
		 * Stays UnknownCard until parseIntent connects a wrapper; EV2 cards are recorded as
		 * DESFireEV1.
		 */
		private CardType _cardType = CardType.UnknownCard;
		private MifareDESFireEV1 _desFireEV1;
		private MifareDESFireLight _desFireLight;
		private MifareClassic _mifareClassic;
		private CardReadingMode cardReadingMode = CardReadingMode.UUID_READING; //by default cardReading will happen only for UUID reading.
		/**
		 * Lets readData fall back to the intent's tag ID while _cardType is still UnknownCard.
		 */
		private Intent _callingIntent;
		/**
		 * Only ever appended to, by parseIntent, so it grows with each intent handled.
		 */
		private String libLogsInfo = "";
		
		@Override
		public void setCardReadingMode(CardReadingMode cardReadingMode)
		{
				this.cardReadingMode = cardReadingMode;
		}
		
		
		/**
		 * A registration failure is swallowed here and only surfaces later, as
		 * LIBRARY_NOT_INITIALIZED from parseIntent.
		 */
		public CardReadingLib(Activity callingActivity, String libraryKey)
		{
			this._libInstance = NxpNfcLib.getInstance();
			try
			{
			_libInstance.registerActivity(callingActivity,libraryKey);
			}
			catch(NxpNfcLibException e)
			{
				_libInstance = null;
			}
		}
		
		
		
		@Override
		public ErrorCode parseIntent(Intent intent)
		{
			// The intent is stored before the library check, so readData's UnknownCard path can
			// use it even when registration failed.
			libLogsInfo += "Inside parseIntent method"+ "\n";
			_callingIntent = intent;
			if(_libInstance == null)
			{
				return ErrorCode.LIBRARY_NOT_INITIALIZED;
			}
			else
			{
				CardType cardType;
				try
                {
					// Any exception here, from detection or from building the log lines, ends the
					// call with UNKNOWN_CARD.
					cardType = _libInstance.getCardType(intent);
					libLogsInfo += "CardTypeDescription: " + cardType.getDescription() + "\n";
					libLogsInfo += "CardTypeName: " + cardType.getTagName() + "\n";
					libLogsInfo += "hasExtra: " + intent.hasExtra("android.nfc.extra.TAG") + "\n";
					libLogsInfo += "getAction: " + intent.getAction() + "\n";
                }
		        catch(Exception e)
		        {
		        	Log.d("CardEmulation","Nxp exception: " + e.getLocalizedMessage());
		        	
		        	libLogsInfo += "Nxp Exception: " + e.getLocalizedMessage() + "\n";
		        	
		        	return ErrorCode.UNKNOWN_CARD;
		        }
				// Success sets _cardType and returns SUCCESSFUL. DESFire connect failures return
				// UNKNOWN_ERROR at once, while PlusSL1 and Classic failures are logged and fall
				// through to the final UNKNOWN_ERROR. A failure leaves _cardType at its previous
				// value, so readData still uses the last card that connected.
				switch (cardType)
		        {
                   case DESFireEV1:
                   case DESFireEV2:
                	   // Needs the EV1 wrapper created by initializeDesFireCard; EV2 cards use it
                	   // too.
                	   _desFireEV1.setDesFireEV1(DESFireFactory.getInstance().getDESFire(_libInstance.getCustomModules()));
                	   try
                	   {
                		   _desFireEV1.connect();
                		   _cardType = CardType.DESFireEV1;
                		   return ErrorCode.SUCCESSFUL;
                	   }
                	   catch (Throwable e)
                       {
                           e.printStackTrace();
                           
                           libLogsInfo += "DESFireEV Throwable: " + e.getLocalizedMessage() + "\n";
                           
                           return ErrorCode.UNKNOWN_ERROR;
                       }
                   
                   case DESFireLight:
                	   _desFireLight.setDesFireLight(DESFireFactory.getInstance().getDESFireLight(_libInstance.getCustomModules()));
                	   try
                	   {
                		   _desFireLight.connect();
                		   _cardType =CardType.DESFireLight;
                		   return ErrorCode.SUCCESSFUL;
                	   }
                	   catch (Throwable e)
                	   {
                        e.printStackTrace();
                        
                        libLogsInfo += "DESFireLight Throwable: " + e.getLocalizedMessage() + "\n";
                        
                        return ErrorCode.UNKNOWN_ERROR;
                	   }
                	   
                   case PlusSL1:
                	   // Plus SL1 goes through the Classic wrapper, and the platform Classic tech
                	   // is passed to the factory when the tag exposes it.
                	   if ((intent.hasExtra("android.nfc.extra.TAG") ))
       	               {
                    	 Tag tag1 = ((Tag)intent.getParcelableExtra("android.nfc.extra.TAG"));
       	                  if(tag1!=null)
       	                   {
       	   	                 try
       	   	                 {
       	   		                   android.nfc.tech.MifareClassic emulatedClassic = android.nfc.tech.MifareClassic.get(tag1);
       	   		                IPlusSL1 _plusSL1TagHandler;
       		                         // android.nfc.tech.MifareClassic.get returns null when the
       		                         // tag or device lacks Classic support.
       		                         if (null != emulatedClassic)
       		                          {
       		                              _plusSL1TagHandler = PlusSL1Factory.getInstance().getPlusSL1((_libInstance.getCustomModules()), emulatedClassic);

       		                          }
       		                          else {
       		                              _plusSL1TagHandler = PlusSL1Factory.getInstance().getPlusSL1((_libInstance.getCustomModules()));

       		                          }
       		                        _mifareClassic.setMifareClassic(_plusSL1TagHandler);
       		                        _mifareClassic.connect();
       		                        _cardType = CardType.PlusSL1;
       		                        return ErrorCode.SUCCESSFUL;
                    	    	   }
                    	    	   catch(Exception e)
                    	    	   {
                    	    		   Log.d("CardEmulation","PLUS SL1 exception: " + e);
                    	    		   
                    	    		   libLogsInfo += "MIFAREPlusSL1/UnknownCard Throwable: " + e.getLocalizedMessage() + "\n";
                    	    	   }
       	                   }
       	               }
                	   break;
                	   
                   case MIFAREClassicEV1:
                   case MIFAREClassic:
                   // Unknown tags are tried as Classic, and one that connects this way is recorded
                   // as MIFAREClassic.
                   case UnknownCard:
                       if ((intent.hasExtra("android.nfc.extra.TAG") ))
                       {
                    	   Tag tag = ((Tag)intent.getParcelableExtra("android.nfc.extra.TAG"));
                    	   if(tag!=null)
                    	   {
                              try
                              {
                            	  android.nfc.tech.MifareClassic mfClassic = android.nfc.tech.MifareClassic.get(tag);
                         	     IMFClassic iMifareClassic = ClassicFactory.getInstance().getClassic(mfClassic);
                            	  _mifareClassic.setMifareClassic(iMifareClassic);
                            	  _mifareClassic.connect();
                            	  _cardType = CardType.MIFAREClassic;
                            	  return ErrorCode.SUCCESSFUL;
                              }
                              catch(Throwable e)
                              {
                            	  e.printStackTrace();
                            	  
                            	  libLogsInfo += "MIFAREClassic/UnknownCard Throwable: " + e.getLocalizedMessage() + "\n";
                              }
                    	   }
                       }
                       break;
                   default:
                	   break;
		        	}
			}
			
			// Reached when the tag extra is missing or null, when a Classic or PlusSL1 connect
			// failed, or when no case matched.
			return ErrorCode.UNKNOWN_ERROR;
		}
		
		
	 /**
	  * Replaces any earlier EV1 wrapper and drops its auth, key and file settings, so call it
	  * before those setters and before parseIntent.
	  */
	 public void initializeDesFireCard(int appNumber, int keyNumber)
	  {
		  
		  _desFireEV1 = new MifareDESFireEV1();
		  _desFireEV1.setAppId(appNumber);
		  _desFireEV1.setKeyNr(keyNumber);
	  }
	  
	 /**
	  * Any existing EV1 wrapper is kept, so later key and file setters go to both DESFire
	  * wrappers.
	  */
	 public void initializeDesFireLightCard(byte[] dfName, int keyNum)
	  {
		  
		  _desFireLight = new MifareDESFireLight();
		  _desFireLight.setDfName(dfName);
		  _desFireLight.setKeyNr(keyNum);
	  }
	 
	 /**
	  * As wired here, authenticationType becomes the key for block 4 and for the sector found
	  * through the MAD, SectorAddressA becomes the key for MAD sectors 0 and 16, and AID becomes
	  * the entry searched for in the MAD; the wrapper's authType stays unset.
	  */
	 public void initializeMifareClassicCard(String authenticationType,String SectorAddressA, String AID){
		  _mifareClassic = new MifareClassic();
		  _mifareClassic.setaId(AID);
		  _mifareClassic.setKeyA(authenticationType);
		  _mifareClassic.setSectorKey(SectorAddressA);
		  
	 }
	 
	/**
	 * Only the EV1 wrapper takes an auth type; before initializeDesFireCard the call does nothing.
	 */
	public void setAuthType(IDESFireEV1.AuthType authType)
	{
		if(_desFireEV1!=null)
		{
		  _desFireEV1.setAuthType(authType);
		}
	}
	
	public final void setCommunicationType(IDESFireEV1.CommunicationType communicationType)
    {
		if(_desFireEV1!=null)
		{
		  _desFireEV1.setCommunicationType(communicationType);
		}
    }
    
	/**
	 * The Classic wrapper is not touched; its keys come from initializeMifareClassicCard.
	 */
	public final void setKeyData(IKeyData keyData)
    {
		if(_desFireEV1!=null)
		{
		  _desFireEV1.setKeyData(keyData);
		}
		
		if(_desFireLight!=null)
		{
			 _desFireLight.setKeyData(keyData);
		}
		
    }
    
	public final void setKeyType(KeyType keyType)
    {
		if(_desFireEV1!=null)
		{
		  _desFireEV1.setKeyType(keyType);
		}
		
		if(_desFireLight!=null)
		{
		   _desFireLight.setKeyType(keyType);
		}
		
    }
	
	
	
	 public final void setFileNr(int fileNumber)
	    {
		  if(_desFireEV1!=null)
		  {
		    _desFireEV1.setFileId(fileNumber);
		  }
		  if(_desFireLight!=null)
		  {
		    _desFireLight.setFileId(fileNumber);
		  }
	    }
	 
	 /**
	  * In UUID_READING mode the UID fills both uid and cardData. Otherwise the wrapper's getData
	  * builds the result and the UID is set on it afterwards. UnknownCard reads the stored
	  * intent's ID extra, and in data mode it yields an empty CardData.
	  */
	 public final CardData readData() throws Exception
	    {
		 CardData outputCardData = new CardData();
		 
		 switch(_cardType)
		 {
		    case DESFireEV1:
		    	if(cardReadingMode == CardReadingMode.UUID_READING)
		    	{
		    		outputCardData.setUid(_desFireEV1.getUID());
		    		outputCardData.setCardData(_desFireEV1.getUID());
		    	}
		    	else
		    	{
		            // The wrapper's object replaces the empty one made above.
		            outputCardData = _desFireEV1.getData();
			        outputCardData.setUid(_desFireEV1.getUID());
		    	}

		        return outputCardData;

		    case MIFAREClassic:
		    case MIFAREClassicEV1:
		    case PlusSL1:
		    	if(cardReadingMode == CardReadingMode.UUID_READING)
		    	{
		        outputCardData.setUid(_mifareClassic.getUID());
		        outputCardData.setCardData(_mifareClassic.getUID());
		    	}
		    	else
		    	{
		    		// The no-argument Classic getData closes the reader when done, and getUID is
		    		// called after that.
		    		outputCardData = _mifareClassic.getData();
		    		outputCardData.setUid(_mifareClassic.getUID());
		    	}
		        return outputCardData;
		        
		    case DESFireLight:
		    	if(cardReadingMode == CardReadingMode.UUID_READING)
		    	{
		        outputCardData.setUid(_desFireLight.getUID());
		        outputCardData.setCardData(_desFireLight.getUID());
		    	}
		    	else
		    	{
		    		outputCardData = _desFireLight.getData();
		    		outputCardData.setUid(_desFireLight.getUID());
		    	}
		        return outputCardData;
		        
		    case UnknownCard:
		    	if(cardReadingMode == CardReadingMode.UUID_READING)
		    	{
		    		// getByteArrayExtra gives null when the intent lacks the extra, which leaves
		    		// both fields null.
		    		outputCardData.setUid(_callingIntent.getByteArrayExtra("android.nfc.extra.ID"));
		    		outputCardData.setCardData(_callingIntent.getByteArrayExtra("android.nfc.extra.ID"));
		    	}
		    	
		    	return outputCardData;
		        
		    default:
		    	break;

		 }

		 // Types with no case here give null rather than a CardData, so callers must check.
		 return null;

	  }
	 
	 
	 public String getLibLogsInfo()
	 {
		return  libLogsInfo;
	 }
	 
	 /**
	  * Ignores _cardType and uses the EV1 wrapper directly; with no EV1 wrapper, or in
	  * UUID_READING mode, it returns a CardData whose fields are all null.
	  */
	 public CardData readDesfireDataData(Context applicationContext, String apduConfig,int authKeyNo, String authKeyType, KeyType keyType,IDESFireEV1.CommunicationType commType, int fileNo,DESFireFile.FileType fileType,int offset,int length,String dataType,String dataKey) throws Exception
	   {
		 CardData outputCardData = new CardData();
		 
		 if(_desFireEV1!=null)
		 {
			 if(cardReadingMode != CardReadingMode.UUID_READING)
		     {
		    	 outputCardData =  _desFireEV1.getData(applicationContext, 
			    	         apduConfig, authKeyNo, authKeyType,
			    	               keyType, commType, fileNo, 
			    	               fileType, offset, 
			    	               length, dataType, dataKey); 
		    	 outputCardData.setUid(_desFireEV1.getUID());
		     }
		 }
		 return outputCardData;
	   }
		   
	 
	 /**
	  * Uses the same guards as readDesfireDataData, but with the Classic wrapper; the
	  * eight-argument getData it calls connects by itself, so it works after an earlier read
	  * closed the reader.
	  */
	 public CardData readClassicData(int sectorNum, int offset, MFClassicKeyType keyType,
			   String keyA, String keyB,int startPosition, int dataLength, String dataType) throws Exception
	   {
		  CardData outputCardData = new CardData();
		  
		  if(_mifareClassic!=null)
		  {
			  if(cardReadingMode != CardReadingMode.UUID_READING)
			  {
				  outputCardData =  _mifareClassic.getData(sectorNum, offset, keyType, 
				            keyA, keyB,startPosition, dataLength, dataType);
				  outputCardData.setUid(_mifareClassic.getUID());
			  }
			  
		  }
		
		  return outputCardData;
		  
	   }
	 
	 

	 @Override
	 public CardType getCardType()
	 {
	        return this._cardType;
	 }

	 /**
	  * Pads a 7-byte UID with a leading 0x00, then reverses the byte order: 01 02 03 04 05 06 07
	  * becomes 00 01 02 03 04 05 06 07 and then 07 06 05 04 03 02 01 00. A 4-byte 01 02 03 04 is
	  * only reversed, giving 04 03 02 01.
	  */
	 public static byte[] inverseUID(byte[] uid) {
			if (uid.length == 7) {
				byte[] b1 = new byte[]{0x00};
				byte[] b2 = new byte[uid.length + b1.length];
				System.arraycopy(b1, 0, b2, 0, b1.length);
				System.arraycopy(uid, 0, b2, b1.length, uid.length);
				uid = b2;
			}

			byte[] rk = new byte[uid.length];
			// start of array
			int start = 0;
			// end of array
			int end = uid.length - 1;

			// Each pass copies one mirrored pair into the new array; the caller's array is never
			// written.
			for (int i = 0; i < uid.length / 2; i++) {
				// swapping the elements
				byte temp = uid[start + i];
				rk[i] = uid[end - i];
				rk[end - i] = temp;
			}

			return rk;
		}

		
}
