package com.ralvelor.nfclib.desfire;

/**
 * SetConfiguration option 06h of DESFire Light: renames the application, DF name followed by ISO file ID, in one command.
 */
class DESFireLightSetDFNameConfigurationCommand extends AbstractMIFAREPrimeCommand {
    private final byte[] data;

    public DESFireLightSetDFNameConfigurationCommand(byte[] dfName, byte[] isoFileId) {
        byte[] joined = new byte[dfName.length + isoFileId.length];
        System.arraycopy(dfName, 0, joined, 0, dfName.length);
        System.arraycopy(isoFileId, 0, joined, dfName.length, isoFileId.length);
        this.data = joined;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x5C, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{6});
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
