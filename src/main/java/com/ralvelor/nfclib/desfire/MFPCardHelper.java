package com.ralvelor.nfclib.desfire;

/** Helper for the MIFARE Prime cards: reads the communication mode from a file option byte. */
public final class MFPCardHelper {

    private MFPCardHelper() {
    }

    /** Bits 0-1 of the file option: 0 plain, 1 MACed, 3 encrypted; 2 is not a valid mode. */
    public static MFPCard.CommunicationMode getCommunicationModeForFile(byte fileOption) {
        switch (fileOption & 0x03) {
            case 0:
                return MFPCard.CommunicationMode.Plain;
            case 1:
                return MFPCard.CommunicationMode.MAC;
            case 3:
                return MFPCard.CommunicationMode.Encrypted;
            default:
                return MFPCard.CommunicationMode.Unknown;
        }
    }

    /** The file option bits of a communication mode (the inverse of getCommunicationModeForFile). */
    static byte getFileOptionForCommunicationMode(MFPCard.CommunicationMode mode) {
        if (mode == MFPCard.CommunicationMode.MAC) {
            return 0x01;
        }
        if (mode == MFPCard.CommunicationMode.Encrypted) {
            return 0x03;
        }
        return 0x00;
    }
}
