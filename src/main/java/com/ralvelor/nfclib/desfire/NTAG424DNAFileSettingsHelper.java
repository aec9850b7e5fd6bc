package com.ralvelor.nfclib.desfire;

/**
 * Byte forms of NTAG 424 DNA file settings: parse reads a GetFileSettings response (type, option,
 * access rights, size, then the SDM part when option bit 6 is set), and
 * generateFileSettingBitMapForNTAG424DNA adds the SDM part to ChangeFileSettings data; the SDM
 * layout is the one of DESFireEV3FileSettingsHelper.
 */
public final class NTAG424DNAFileSettingsHelper {

    private NTAG424DNAFileSettingsHelper() {
    }

    public static byte[] generateFileSettingBitMapForNTAG424DNA(byte[] commandParams, MFPDESFireFile.FileSettings fileSettings) {
        if (!(fileSettings instanceof NTAG424DNAFileSettings) || !((NTAG424DNAFileSettings) fileSettings).isSDMEnabled()) {
            return commandParams;
        }
        NTAG424DNAFileSettings s = (NTAG424DNAFileSettings) fileSettings;
        return DESFireEV3FileSettingsHelper.appendSdm(commandParams, new DESFireEV3FileSettingsHelper.SdmTarget(s));
    }

    /** The settings of a data-file GetFileSettings response, or null for a response of another file type or too short. */
    public static NTAG424DNAFileSettings parse(byte[] response) {
        if (response == null || response.length < 7
                || MFPDESFireFile.FileType.get(response[0]) != MFPDESFireFile.FileType.DATA_FILE) {
            return null;
        }
        NTAG424DNAFileSettings s = new NTAG424DNAFileSettings(MFPCardHelper.getCommunicationModeForFile(response[1]),
                (byte) ((response[3] >> 4) & 0x0F), (byte) (response[3] & 0x0F),
                (byte) ((response[2] >> 4) & 0x0F), (byte) (response[2] & 0x0F));
        s.setFileSize(DESFireEV3File.fromLittleEndian(response, 4, 3));
        if ((response[1] & 0x40) == 0x40) {
            s.setSDMEnabled(true);
            DESFireEV3FileSettingsHelper.parseSdm(response, 7).applyTo(s);
        }
        return s;
    }
}
