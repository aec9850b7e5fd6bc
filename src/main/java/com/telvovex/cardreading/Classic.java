/*
 * Abstract base for MIFARE Classic readers: a default read and a sector/block read, both producing
 * CardData.
 */
package com.telvovex.cardreading;

import com.telvovex.cardreading.enums.MFClassicKeyType;

public abstract class Classic {
	protected byte[] _data;
	
	public abstract CardData getData() throws Exception;
	
	public abstract CardData getData(int sectorNum, int offset, MFClassicKeyType keyType,
			   String keyA, String keyB,int startPosition, int dataLength, String dataType);
	
	
}
