/*
 * Builds a native read-data command (class 0x90, instruction 0xAD) for a file and keeps the
 * response cut to the requested length. The header is the file number followed by 3-byte encodings
 * of the offset and the length. Secured communication is used only when neither access right is
 * 14.
 */
package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

import unnamed.CacheHolder;
import unnamed.SslPlatform;

class MFPReadDataCommand extends AbstractMIFAREPrimeCommand {
    private final MFPCard.CommunicationMode commMode;
    private final byte fileNumber;
    private final int length;
    private final int offset;
    private final byte readAccess;
    private byte[] readDataResponse;
    private final byte readWriteAccess;

    public MFPReadDataCommand(byte fileNumber, int offset, int length, MFPCard.CommunicationMode commMode,
            byte readAccess, byte readWriteAccess, int maxReadLength) {
        // Parameters are validated before any field is set, and maxReadLength is used only by that
        // check.
        ParameterValidator.validateReadDataParams(commMode, fileNumber, offset, length, maxReadLength);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        this.commMode = commMode;
        this.readAccess = readAccess;
        this.readWriteAccess = readWriteAccess;
    }

    public MFPReadDataCommand(byte fileNumber, int offset, int length, MFPDESFireFile.FileSettings fileSettings) {
        ParameterValidator.validateReadDataParamsWithFileSettings(fileNumber, offset, length, fileSettings);
        this.fileNumber = fileNumber;
        this.offset = offset;
        this.length = length;
        // The mode and both access rights come from the file settings rather than from separate
        // arguments.
        this.commMode = fileSettings.getCommunicationMode();
        this.readAccess = fileSettings.readAccess;
        this.readWriteAccess = fileSettings.readWriteAccess;
    }

    @Override
    public boolean isAuthenticationRequired() {
        // An access value of 14 in either right means the read needs no authentication.
        return this.readAccess != 14 && this.readWriteAccess != 14;
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat aPDUFormat) {
        MIFAREPrimeAPDU mIFAREPrimeAPDU = new MIFAREPrimeAPDU((byte) -112, (byte) -83, (byte) 0, (byte) 0);
        mIFAREPrimeAPDU.setCommandHeader(((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{((SslPlatform) CacheHolder.getCache()).concatAll(new byte[][]{new byte[]{this.fileNumber}, ((SslPlatform) CacheHolder.getCache()).intToBytes(this.offset, 3)}), ((SslPlatform) CacheHolder.getCache()).intToBytes(this.length, 3)}));
        return mIFAREPrimeAPDU;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        // Without authentication the exchange is always Plain, whatever mode was configured.
        return isAuthenticationRequired() ? this.commMode : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        return isAuthenticationRequired() ? this.commMode : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU responseAPDU) {
        Error.checkForISO7816Error(responseAPDU.getResponseCode());
        byte[] responseData = responseAPDU.getResponseData();
        this.readDataResponse = responseData;
        // Arrays.copyOfRange pads with zeros when the data is too short. With length 4, a 6-byte
        // reply is cut to 4 bytes, and a 2-byte reply gains two zero bytes. Null or empty data is
        // kept as it is.
        if (responseData != null && responseData.length != 0) {
            this.readDataResponse = Arrays.copyOfRange(responseData, 0, this.length);
        }
        setExecutionOver(true);
    }

    @Override
    public Object returnResponse() {
        return this.readDataResponse;
    }
}
