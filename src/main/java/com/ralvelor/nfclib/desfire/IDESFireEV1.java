/*
 * Contract for a DESFire EV1 card: a caller selects an application, authenticates with a key
 * number and then reads a file's bytes.
 */
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.KeyType;
import com.ralvelor.nfclib.interfaces.IKeyData;
import com.ralvelor.nfclib.interfaces.IReader;

/** A MIFARE DESFire EV1 card. */
public interface IDESFireEV1 {
    /**
     * Sets how file data travels: plain, with a MAC, or enciphered.
     */
    enum CommunicationType {
        Plain, MACed, Enciphered
    }

    enum AuthType {
        Native, ISO, AES
    }

    enum CommandSet {
        Native, ISO
    }

    byte[] getUID();

    IReader getReader();

    byte[] getVersion();

    void setCommandSet(CommandSet commandSet);

    void selectApplication(int applicationId);

    void selectApplication(byte[] applicationId);

    void authenticate(int keyNumber, AuthType authType, KeyType keyType, IKeyData keyData);

    byte[] readData(int fileNumber, int offset, int length, CommunicationType communicationType, int expectedLength);
}
