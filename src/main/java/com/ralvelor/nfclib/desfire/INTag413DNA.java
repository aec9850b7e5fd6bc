package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import unnamed.AuthParameters;
import unnamed.NdefData;
import unnamed.NfcReader;

/**
 * Card operations of an NTAG 413 DNA tag, as implemented by NTag413DNA.
 */
public interface INTag413DNA
{
    /**
     * Communication mode of a file; getValue is the mode's bits in the file option byte.
     */
    enum CommunicationMode
    {
        Plain((byte) 0x00),
        MACed((byte) 0x01),
        FULL((byte) 0x03);

        private final byte value;

        CommunicationMode(byte value)
        {
            this.value = value;
        }

        public byte getValue()
        {
            return value;
        }
    }

    /**
     * Type of a file of the tag, as held by NTag413DNAFileSettings.
     */
    enum FileType
    {
    }

    // Authentication
    void authenticateFirst(int keyNo, AuthParameters authParams, byte[] keyData);
    void authenticateNonFirst(int keyNo, AuthParameters authParams);
    void authenticateNonFirst(int keyNo, AuthParameters authParams, byte[] keyData);

    // ISO Related Commands
    void select(byte selectionType, boolean flag, byte[] identifier);
    void updateBinary(byte[] fileId, int offset, byte[] data);
    byte[] readBinary(byte[] fileId, int offset, int length);

    // File commands
    NTag413DNAFileSettings getFileSettings(int fileNo);
    void changeFileSettings(int fileNo, NTag413DNAFileSettings fileSettings);
    byte[] readData(int fileNo, int offset, int length);
    byte[] readData(int fileNo, int offset, int length, CommunicationMode communicationMode, int readLength);
    void writeData(int fileNo, int offset, byte[] data);
    void writeData(int fileNo, int offset, byte[] data, CommunicationMode communicationMode);
    int getNFCCounters(int fileNo);

    // NDEF related APIs
    NdefData readNDEF();
    void writeNDEF(NdefData ndefData);

    // Keys and configuration
    void changeKey(int keyNo, byte[] oldKey, byte[] newKey, byte keyVersion);
    byte getKeyVersion(int keyNo);
    void setConfiguration(NTAG413DNAConfigurationSettings configurationSettings);

    // Card information
    boolean doAsymmetricOriginalityCheck(byte[] signature);
    boolean doOriginalityCheck();
    CardDetails getCardDetails();
    String getDeliveryType();
    byte[] getManufacturerUID();
    NfcReader getReader();
    int getTotalMemory();
    CardType getType();
    byte[] getUID();
    byte[] getVersion();
    boolean isNXP();
    byte[] readSignature();
    boolean verifySecureDynamicMessagingMac(byte[] tagUid, byte[] iv, byte[] encData, byte[] tagCmac, byte[] sessionKey);
}
