package com.ralvelor.nfclib.desfire;

/**
 * Base of the MIFARE Prime commands run by {@link MIFAREPrimeCommandController}: each builds its APDU(s),
 * names the communication modes and consumes the responses until it marks its execution over.
 */
abstract class AbstractMIFAREPrimeCommand {
    private boolean executionOver;

    public abstract MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format);

    public abstract MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated);

    public abstract MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated);

    public abstract void handleResponse(ResponseAPDU responseAPDU);

    public abstract boolean isAuthenticationRequired();

    public abstract Object returnResponse();

    public boolean isExecutionOver() {
        return this.executionOver;
    }

    public void setExecutionOver(boolean executionOver) {
        this.executionOver = executionOver;
    }
}
