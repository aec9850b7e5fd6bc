package com.ralvelor.nfclib.desfire;

/**
 * SetConfiguration (90 5C, header Option, encrypted data): sets one configuration option of the card.
 */
class MFPSetConfigurationCommand extends AbstractMIFAREPrimeCommand {
    private final byte option;
    private final byte[] data;

    public MFPSetConfigurationCommand(byte option, byte[] data) {
        this.option = option;
        this.data = data;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x5C, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{this.option});
        apdu.setCommandData(this.data);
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
