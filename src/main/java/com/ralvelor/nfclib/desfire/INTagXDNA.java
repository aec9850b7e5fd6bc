/*
 * Declares the operations a card handle of this type offers on top of CardInterface: ISO 7816
 * select and binary read/update, NDEF read and write, identity and originality queries, file
 * settings and counters, and EV2 authentication.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CardType;

import unnamed.AuthParameters;
import unnamed.CardInterface;
import unnamed.NdefData;
import unnamed.NfcReader;

public interface INTagXDNA extends CardInterface
{
    // ISO Related Commands
    void    isoSelectPICC();
    void    isoUpdateBinary(byte[] fileID, int offset, byte[] data);
    byte[]  isoReadBinary(byte[] fileID, int offset, int length);
    /**
     * Unlike the overload above, this read names no file identifier, so the call itself does not
     * say which file is read.
     */
    byte[]  isoReadBinary(int offset, int length);
    byte[]  isoSelectApplicationByFileID(byte[] fileId);
    byte[]  isoSelectApplicationByDFName(byte[] dfName);

    // NDEF related APIs
    void    writeNDEF(NdefData ndefData);
    NdefData readNDEF();

    boolean isNXP();

    byte   getKeyVersion(int keyNo);
    byte[] getManufacturerUID();
    @Override
    byte[] getUID();
    byte[] getCardUID();
    byte[] getVersion();
    byte[] getFileCounters(int paccType);
    byte[] readData(int fileNo, int offset, int length);
    byte[] readData(int fileNo, int offset, int length, MFPCard.CommunicationMode communicationMode, byte readAccessKey,byte authenticationKey);
    /**
     * Accepts the same NTAGXDNAFileSettings type that getFileSettings returns, so a caller can
     * pass settings read from the card straight into this read.
     */
    byte[] readData(int fileNo, int offset, int length, NTAGXDNAFileSettings fileSettings);


    String getDeliveryType();

    int getTotalMemory();
    boolean doOriginalityCheck();
    NfcReader getReader();
    CardType getType();
    NTAGXDNAFileSettings getFileSettings(int fileNo);
    void authenticateEV2NonFirst(int keyNo, AuthParameters authParameters);
    /**
     * Only this variant takes the key bytes; authenticateEV2NonFirst gets just a key number and
     * parameters.
     */
    void authenticateEV2First(int keyNo, AuthParameters authParameters,byte[] key);

}
