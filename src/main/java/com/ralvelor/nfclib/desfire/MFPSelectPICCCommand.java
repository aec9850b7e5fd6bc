package com.ralvelor.nfclib.desfire;

/**
 * ISOSelectFile of the master file (00 A4 00 0C 02 3F00): selects the PICC level.
 */
class MFPSelectPICCCommand extends AbstractMIFAREPrimeCommand {
    /** File identifier of the master file (PICC level), 3F00. */
    private final byte[] selector = {(byte) 0x3F, (byte) 0x00};
    private byte[] response;

    public MFPSelectPICCCommand() {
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
