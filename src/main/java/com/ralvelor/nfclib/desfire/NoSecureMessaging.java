package com.ralvelor.nfclib.desfire;

/**
 * The secure messaging scheme used while not authenticated: commands and responses pass unchanged.
 */
class NoSecureMessaging implements IMFPSecureMessagingType {
    public NoSecureMessaging() {
    }

    @Override
    public MIFAREPrimeAPDU encipherCommunicationData(MIFAREPrimeAPDU commandAPDU) {
        return commandAPDU;
    }

    @Override
    public ResponseAPDU decipherCommunicationData(MIFAREPrimeAPDU commandAPDU, ResponseAPDU responseAPDU) {
        return responseAPDU;
    }
}
