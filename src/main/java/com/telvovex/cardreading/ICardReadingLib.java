/*
 * Defines the reader facade's call order. Callers initialize the wrapper for each expected card
 * family and set keys, communication and file options. They then pass each NFC intent to
 * parseIntent and read through readData or one of the configured reads. getCardType reports the
 * type recorded by the last successful parse.
 */
package com.telvovex.cardreading;

import android.content.Context;
import android.content.Intent;

import com.telvovex.cardreading.enums.CardReadingMode;
import com.telvovex.cardreading.enums.ErrorCode;
import com.telvovex.cardreading.enums.MFClassicKeyType;
import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireEV1;
import com.ralvelor.nfclib.interfaces.IKeyData;

public interface ICardReadingLib {
	
	void initializeMifareClassicCard(String authenticationType,String SectorAddressA, String AID);
	
	void initializeDesFireLightCard(byte[] dfName, int keyNum);
	
	void initializeDesFireCard(int appNumber, int keyNumber);
	
    void setCardReadingMode(CardReadingMode cardReadingMode);

    /**
     * Reports failure through the returned ErrorCode instead of throwing, so callers must check
     * for SUCCESSFUL before reading.
     */
    ErrorCode parseIntent(Intent callingIntent);

    void setKeyType(KeyType keyType);

    void setKeyData(IKeyData keyData);

    void setCommunicationType(IDESFireEV1.CommunicationType communicationType);

    void setAuthType(IDESFireEV1.AuthType authType);

    void setFileNr(int fileNumber);

    CardType getCardType();

    CardData readData() throws Exception;

    /** One configured DESFire file read (ScanActivity's custom card reads). */
    CardData readDesFireData(Context context, String applicationId, int keyNumber, String key, KeyType keyType,
            IDESFireEV1.CommunicationType communicationType, int fileId, int offset, int length, String format, String dataKey) throws Exception;

    /** One configured MIFARE Classic block read. */
    CardData readMifareClassic(int sector, int block, MFClassicKeyType keyType, String keyA, String keyB,
            int offset, int length, String format) throws Exception;
	
}
