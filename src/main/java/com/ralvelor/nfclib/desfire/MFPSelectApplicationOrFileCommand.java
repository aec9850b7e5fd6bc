package com.ralvelor.nfclib.desfire;

/**
 * ISOSelectFile by file identifier (00 A4 00 0C Lc FID): selects the MF, a DF or an EF; no response data is asked for.
 */
class MFPSelectApplicationOrFileCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] selector;
    private byte[] response;

    public MFPSelectApplicationOrFileCommand(byte[] fileIdentifier) {
        this.selector = fileIdentifier;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x00, (byte) 0xA4, (byte) 0x00, (byte) 0x0C);
        apdu.setCommandData(this.selector);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Plain;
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
