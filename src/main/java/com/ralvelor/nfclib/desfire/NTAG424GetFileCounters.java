package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

/**
 * GetFileCounters (90 F6, header FileNo): the SDM read counter of a file (3 bytes, LSB first, then 2 reserved
 * bytes). The SDM access rights (read nibble: high nibble of byte 1; counter nibble: low nibble of byte 0) decide
 * authentication and the communication modes.
 */
class NTAG424GetFileCounters extends AbstractMIFAREPrimeCommand {
    private final int fileNumber;
    private final MFPCard.CommunicationMode commMode;
    private final byte sdmReadAccess;
    private final byte sdmCtrAccess;
    private byte[] counters;

    public NTAG424GetFileCounters(int fileNumber, NTAG424DNAFileSettings fileSettings) {
        this(fileNumber, fileSettings.getCommunicationMode(), fileSettings.getSdmAccessRights());
    }

    /** The same command for NTAG X DNA. */
    public NTAG424GetFileCounters(int fileNumber, NTAGXDNAFileSettings fileSettings) {
        this(fileNumber, fileSettings.getCommunicationMode(), fileSettings.getSdmAccessRights());
    }

    private NTAG424GetFileCounters(int fileNumber, MFPCard.CommunicationMode commMode, byte[] sdmAccessRights) {
        this.fileNumber = fileNumber;
        this.commMode = commMode;
        this.sdmReadAccess = (byte) ((sdmAccessRights[1] >> 4) & 15);
        this.sdmCtrAccess = (byte) (sdmAccessRights[0] & 15);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) 0x90, (byte) 0xF6, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
        return apdu;
    }

    @Override
    public boolean isAuthenticationRequired() {
        return this.sdmReadAccess != 14 && this.sdmCtrAccess != 14;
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
        if (data != null && data.length >= 5) {
            this.counters = Arrays.copyOfRange(data, 0, 5);
        }
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.counters;
    }
}
