package com.ralvelor.nfclib.desfire;

/** Enumerations shared by the MIFARE Prime cards (DESFire Light, NTAG 424 DNA and relatives). */
public class MFPCard {

    /** How a command or response is protected on the air: plain, MACed or encrypted. */
    public enum CommunicationMode {
        Plain, MAC, Encrypted, Unknown
    }

    /** The form in which a command APDU is built. */
    public enum APDUFormat {
    }

    /** Which secure-messaging authentication is active. */
    public enum AuthState {
        NoAuth, AESAuthMode, LRPAuthMode, Unknown
    }

    /** Hardware configuration options of SetConfiguration. */
    public enum HardwareOption {
        StrongBackModulation
    }

    /** Random ID kinds of the PICC configuration. */
    public enum RandomIDType {
        ISOCompliantRandomID, LegacyRandomID
    }

    /** Key types of a Transaction MAC file. */
    public enum KeyType {
        AES
    }
}
