/*
 * Builds the command that changes one file's settings on a card, and decides from the file's
 * current change-access value whether the exchange is sent and answered encrypted. generateAPDU
 * encodes the new settings and adds transaction MAC option bits and limit bytes for that file
 * type. It then lets the NTAG 424 DNA helpers rework the bytes for their settings types.
 * handleResponse stores the reply data that returnResponse hands back.
 */
package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;

class MFPChangeFileSettings extends AbstractMIFAREPrimeCommand {
    private final MFPDESFireFile.FileSettings currentFileSettings;
    private final int fileNumber;
    private final MFPDESFireFile.FileSettings fileSettings;
    private byte[] responseBytes;

    public MFPChangeFileSettings(int fileNumber, MFPDESFireFile.FileSettings fileSettings, MFPDESFireFile.FileSettings currentFileSettings) {
        this.fileNumber = fileNumber;
        this.fileSettings = fileSettings;
        this.currentFileSettings = currentFileSettings;
    }

    private byte[] generateFileSettingsBitMapForChangeFileSettings(MFPDESFireFile.FileSettings settings) {
        return MFPDESFireFile.FileSettings.toByteArray(settings);
    }

    @Override
    public MIFAREPrimeAPDU generateAPDU(MFPCard.APDUFormat format) {
        // Class 0x90 (-112), instruction 0x5F (95), P1 and P2 zero; the file number is the single
        // header byte.
        MIFAREPrimeAPDU apdu = new MIFAREPrimeAPDU((byte) -112, (byte) 95, (byte) 0, (byte) 0);
        apdu.setCommandHeader(new byte[]{(byte) this.fileNumber});
        byte[] fileSettingsBitMap = generateFileSettingsBitMapForChangeFileSettings(this.fileSettings);
        if (this.fileSettings.getFileType() == MFPDESFireFile.FileType.TRANSACTION_MAC_FILE) {
            MFPDESFireFile.TransactionMACFileSettings transactionMACFileSettings = (MFPDESFireFile.TransactionMACFileSettings) this.fileSettings;
            if (transactionMACFileSettings.isExcludeUnAuthenticatedOpEnabled()) {
                // Option flags share the first bitmap byte: 0x10 when unauthenticated operations
                // are excluded and 0x20 when a TMC limit is configured; the limit bytes then
                // follow the bitmap.
                fileSettingsBitMap[0] = (byte) (fileSettingsBitMap[0] | 16);
            }
            if (transactionMACFileSettings.isTMCLimitConfigEnabled()) {
                fileSettingsBitMap[0] = (byte) (fileSettingsBitMap[0] | 32);
            }
            if (transactionMACFileSettings.isTMCLimitConfigEnabled()) {
                fileSettingsBitMap = ((CryptoProvider) CacheHolder.getCache()).concatAll(new byte[][]{fileSettingsBitMap, transactionMACFileSettings.getTMCLimit()});
            }
        }
        MFPDESFireFile.FileSettings dnaFileSettings = this.fileSettings;
        // The helper checks run after the transaction MAC handling, so they receive the bitmap
        // with those bits already set, and both apply if the settings match both types.
        if (dnaFileSettings instanceof NTAG424DNAFileSettings) {
            fileSettingsBitMap = NTAG424DNAFileSettingsHelper.generateFileSettingBitMapForNTAG424DNA(fileSettingsBitMap, dnaFileSettings);
        }
        MFPDESFireFile.FileSettings dnaTTFileSettings = this.fileSettings;
        if (dnaTTFileSettings instanceof NTAG424DNATTFileSettings) {
            fileSettingsBitMap = NTAG424DNATTFileSettingsHelper.generateFileSettingBitMapForNTAG424DNATT(fileSettingsBitMap, dnaTTFileSettings);
        }
        apdu.setCommandData(fileSettingsBitMap);
        return apdu;
    }

    @Override
    public MFPCard.CommunicationMode getCommandCommunicationMode(boolean z) {
        return isAuthenticationRequired() ? MFPCard.CommunicationMode.Encrypted : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public MFPCard.CommunicationMode getResponseCommunicationMode(boolean z) {
        return isAuthenticationRequired() ? MFPCard.CommunicationMode.Encrypted : MFPCard.CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseAPDU apdu) {
        // The status is checked before the data is stored and the command is marked finished.
        Error.checkForISO7816Error(apdu.getResponseCode());
        this.responseBytes = apdu.getResponseData();
        setExecutionOver(true);
    }

    @Override
    public boolean isAuthenticationRequired() {
        // Current change access 14 (0xE) lets the command go in plain mode without authentication;
        // any other value makes both directions encrypted.
        return this.currentFileSettings.getChangeAccess() != 14;
    }

    @Override
    public Object returnResponse() {
        return this.responseBytes;
    }
}
