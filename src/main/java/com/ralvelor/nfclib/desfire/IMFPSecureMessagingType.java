package com.ralvelor.nfclib.desfire;

/**
 * A secure messaging scheme: protects outgoing command APDUs and checks / unwraps the card's responses.
 */
interface IMFPSecureMessagingType {
    MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU commandAPDU);

    ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU commandAPDU, ResponseAPDU responseAPDU);
}
