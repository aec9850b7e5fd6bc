package com.ralvelor.nfclib.desfire;

/**
 * GetTTStatus (90 F7) of NTAG 424 DNA TT: the permanent and the current tag tamper status bytes.
 */
class NTAG424DNAGetTTStatusCommand extends AbstractMIFAREPrimeCommand {
    private TagTamper tagTamper;

    public NTAG424DNAGetTTStatusCommand() {
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        return new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xF7, (byte) 0, (byte) 0);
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
        byte[] data = responseAPDU.getResponseData();
        if (data != null && data.length >= 2) {
            this.tagTamper = new TagTamper(data[0], data[1]);
        }
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public Object returnResponse() {
        return this.tagTamper;
    }
}
