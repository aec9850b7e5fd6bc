package com.ralvelor.nfclib.desfire;

/**
 * GetISOFileIDs (90 61): the ISO file identifiers of the selected application.
 */
class MFPGetISOFileIDCommand extends AbstractMIFAREPrimeCommand {
    private byte[] response;

    public MFPGetISOFileIDCommand() {
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x61, (byte) 0, (byte) 0);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return isAuthenticated ? MFPCard.CommunicationMode.MAC : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return isAuthenticated ? MFPCard.CommunicationMode.MAC : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        this.response = responseAPDU.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public Object returnResponse() {
        return this.response;
    }
}
