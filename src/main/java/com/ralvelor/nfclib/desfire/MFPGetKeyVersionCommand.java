package com.ralvelor.nfclib.desfire;

/**
 * GetKeyVersion (90 64, header KeyNo): the version byte of one key.
 */
class MFPGetKeyVersionCommand extends AbstractMIFAREPrimeCommand {
    private final byte keyNumber;
    private byte[] response;

    public MFPGetKeyVersionCommand(byte keyNumber) {
        this.keyNumber = keyNumber;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x64, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{this.keyNumber});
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
        return this.response == null || this.response.length == 0 ? null : Byte.valueOf(this.response[0]);
    }
}
