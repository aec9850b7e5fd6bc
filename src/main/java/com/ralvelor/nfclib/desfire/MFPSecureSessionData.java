package com.ralvelor.nfclib.desfire;

import unnamed.AesEcbCryptoGram;
import unnamed.CryptoKeyData;

/**
 * State of an authenticated secure messaging session: key number, transaction identifier (TI), command counter,
 * and the session keys (AES: SesAuthENCKey / SesAuthMACKey; LRP: the session master key).
 */
class MFPSecureSessionData {
    private final int keyNumber;
    private final byte[] transactionIdentifier;
    private int commandCounter;
    private CryptoKeyData sessionENCKeyData;
    private CryptoKeyData sessionMACKeyData;
    private byte[] secureSessionMasterKeyLRP;

    public MFPSecureSessionData(int keyNumber, byte[] transactionIdentifier) {
        this.keyNumber = keyNumber;
        this.transactionIdentifier = transactionIdentifier;
        this.commandCounter = 0;
    }

    public MFPSecureSessionData(int keyNumber, byte[] transactionIdentifier, byte[] secureSessionMasterKeyLRP) {
        this(keyNumber, transactionIdentifier);
        this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
    }

    public int getKeyNumber() {
        return this.keyNumber;
    }

    public byte[] getTransactionIdentifier() {
        return this.transactionIdentifier;
    }

    public int getCommandCounter() {
        return this.commandCounter;
    }

    public void incrementCommandCounter() {
        this.commandCounter++;
    }

    /** Sets the AES session keys, made into key objects by the given cryptogram. */
    public void setSecureSessionKeys(AesEcbCryptoGram cryptoGram, byte[] sessionENCKey, byte[] sessionMACKey) {
        this.sessionENCKeyData = cryptoGram.createKey(sessionENCKey);
        this.sessionMACKeyData = cryptoGram.createKey(sessionMACKey);
    }

    public CryptoKeyData getSessionENCKeyData() {
        return this.sessionENCKeyData;
    }

    public CryptoKeyData getSessionMACKeyData() {
        return this.sessionMACKeyData;
    }

    public byte[] getSecureSessionMasterKeyLRP() {
        return this.secureSessionMasterKeyLRP;
    }

    public void setSecureSessionMasterKeyLRP(byte[] secureSessionMasterKeyLRP) {
        this.secureSessionMasterKeyLRP = secureSessionMasterKeyLRP;
    }

    @Override
    public String toString() {
        return "MFPSecureSessionData{keyNumber=" + this.keyNumber + ", commandCounter=" + this.commandCounter + "}";
    }
}
