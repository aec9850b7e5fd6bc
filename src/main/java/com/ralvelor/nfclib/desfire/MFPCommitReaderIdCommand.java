package com.ralvelor.nfclib.desfire;

/**
 * CommitReaderID (90 C8, data TMRI): commits the reader ID for the transaction MAC; returns the card's (encrypted) previous reader ID.
 */
class MFPCommitReaderIdCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] readerId;
    private byte[] response;

    public MFPCommitReaderIdCommand(byte[] readerId) {
        this.readerId = readerId;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xC8, (byte) 0, (byte) 0);
        apdu.setCommandData(this.readerId);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return isAuthenticated ? MFPCard.CommunicationMode.MAC : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return isAuthenticated ? MFPCard.CommunicationMode.Encrypted : MFPCard.CommunicationMode.Plain;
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
        return this.response == null ? null : CryptoUtil.removeMethod2Padding(this.response);
    }
}
