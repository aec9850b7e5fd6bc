package com.ralvelor.nfclib.desfire;

/**
 * DeleteTransactionMACFile (90 DF, header FileNo): deletes the Transaction MAC file; returns the response data.
 */
class MFPDeleteTransactionMacFileCommand extends AbstractMIFAREPrimeCommand {
    private final int fileNumber;
    private byte[] response;

    public MFPDeleteTransactionMacFileCommand(int fileNumber) {
        this.fileNumber = fileNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xDF, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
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
        return true;
    }

    @Override
    public Object returnResponse() {
        return this.response;
    }
}
