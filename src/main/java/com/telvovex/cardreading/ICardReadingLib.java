/*
 * Declares the card-reading contract: a caller sets up a card family with an initialize method and
 * the optional DESFire key, file and communication setters, then chooses UUID or data mode. The
 * caller then passes the NFC Intent to parseIntent and calls readData, and getCardType reports the
 * type parseIntent recorded.
 */
package com.telvovex.cardreading;

import android.content.Intent;

import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.ErrorCode;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.interfaces.IKeyData;

public interface ICardReadingLib {
	
	void initializeMifareClassicCard(String authenticationType,String SectorAddressA, String AID);
	
	void initializeDesFireLightCard(byte[] dfName, int keyNum);
	
	void initializeDesFireCard(int appNumber, int keyNumber);
	
    void setCardReadingMode(CardReadingMode cardReadingMode);

    ErrorCode parseIntent(Intent callingIntent);

    void setKeyType(KeyType keyType);

    void setKeyData(IKeyData keyData);

    void setCommunicationType(IDESFireEV1.CommunicationType communicationType);

    void setAuthType(IDESFireEV1.AuthType authType);

    void setFileNr(int fileNumber);

    CardType getCardType();

    CardData readData() throws Exception;
	
}
