package com.ralvelor.nfclib.desfire;

/**
 * GetValue (90 6C, header FileNo): the value of a value file, a signed 4-byte integer sent LSB first.
 */
class MFPGetValueCommand extends AbstractMIFAREPrimeCommand {
    private final byte fileNumber;
    private final MFPCard.CommunicationMode commMode;
    private final byte readAccess;
    private final byte readWriteAccess;
    private Integer value;

    public MFPGetValueCommand(byte fileNumber, MFPDESFireFile.ValueFileSettings fileSettings) {
        this.fileNumber = fileNumber;
        this.commMode = fileSettings.getCommunicationMode();
        this.readAccess = fileSettings.getReadAccess();
        this.readWriteAccess = fileSettings.getReadWriteAccess();
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0x6C, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{this.fileNumber});
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return this.readAccess != 14 && this.readWriteAccess != 14;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean isAuthenticated) {
        return isAuthenticationRequired() ? this.commMode : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean isAuthenticated) {
        return isAuthenticationRequired() ? this.commMode : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        byte[] data = responseAPDU.getResponseData();
        if (data != null && data.length >= 4) {
            this.value = (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16 | (data[3] & 0xFF) << 24;
        }
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.value;
    }
}
