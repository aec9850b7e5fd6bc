package com.ralvelor.nfclib.desfire;

/**
 * ISOSelectFile by DF name (00 A4 04 00 Lc DFName 00): selects an application; returns the FCI if the card sends one.
 */
class MFPSelectApplicationByDFName extends AbstractMIFAREPrimeCommand {
    private final byte[] selector;
    private byte[] response;

    public MFPSelectApplicationByDFName(byte[] dfName) {
        this.selector = dfName;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x00, (byte) 0xA4, (byte) 0x04, (byte) 0x00, (byte) 0x00);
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
