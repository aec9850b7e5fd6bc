package com.telvovex.cardreading;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.desfire.IDESFireLight;
import com.ralvelor.nfclib.interfaces.IKeyData;

import java.security.Key;

import unnamed.AuthParameters;

/**
 * Reads a DESFire Light card: select the application by its DF name, authenticate (EV2 first) with
 * the key, read the file.
 */
public class MifareDESFireLight extends DESFireLight {
	private IDESFireLight desFireLight;
	private byte[] dfName;
	private int keyNr;
	private int fileId;
	private KeyType keyType;
	private IKeyData keyData;

	public void setDesFireLight(IDESFireLight desFireLight) {
		this.desFireLight = desFireLight;
	}

	public void setDfName(byte[] dfName) {
		this.dfName = dfName;
	}

	public void setKeyNr(int keyNr) {
		this.keyNr = keyNr;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public void setKeyType(KeyType keyType) {
		this.keyType = keyType;
	}

	public void setKeyData(IKeyData keyData) {
		this.keyData = keyData;
	}

	public void connect() {
		if (!desFireLight.getReader().isConnected()) {
			desFireLight.getReader().connect();
		}
	}

	public byte[] getUID() {
		return desFireLight.getUID();
	}

	@Override
	public CardData getData() throws Exception {
		if (keyData == null) {
			throw new Exception("Key is missing");
		}
		connect();
		try {
		desFireLight.getReader().setTimeout(5000);
		desFireLight.isoSelectApplicationByDFName(dfName);
		final IKeyData key = keyData;
		desFireLight.authenticateEV2First(keyNr, new AuthParameters() {
			@Override
			public Key getKey() {
				return key.getKey();
			}
		}, null);
		_data = desFireLight.readData(fileId, 0, 256);
		CardData outputCardData = new CardData();
		outputCardData.setCardData(_data);
		outputCardData.setCardNumber(Utils.byteArrayToHexString(_data));
		outputCardData.setUid(getUID());
		return outputCardData;
		} finally {
		desFireLight.getReader().close();
		}
	}
}
