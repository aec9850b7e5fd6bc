package com.ralvelor.nfclib.desfire;

/**
 * SetConfiguration option 02h (ATS update): sets the user-defined ATS.
 */
class MFPSetUserATSCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] ats;

    public MFPSetUserATSCommand(byte[] ats) {
        this.ats = ats;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x5C, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{2});
        apdu.setCommandData(this.ats);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Encrypted;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    @Override
    public Object returnResponse() {
        return null;
    }
}
