package com.ralvelor.nfclib.desfire;

/**
 * Byte forms of NTAG X DNA file settings: parse reads a GetFileSettings response (type, option,
 * access rights, size, then the SDM part when option bit 6 is set, in the layout of
 * DESFireEV3FileSettingsHelper).
 */
public final class NTAGXDNAFileSettingsHelper {

    private NTAGXDNAFileSettingsHelper() {
    }

    /** The settings of a data-file GetFileSettings response, or null for a response of another file type or too short. */
    public static NTAGXDNAFileSettings parse(byte[] response) {
        if (response == null || response.length < 7
                || MFPDESFireFile.FileType.get(response[0]) != MFPDESFireFile.FileType.DATA_FILE) {
            return null;
        }
        NTAGXDNAFileSettings s = new NTAGXDNAFileSettings(MFPCardHelper.getCommunicationModeForFile(response[1]),
                (byte) ((response[3] >> 4) & 0x0F), (byte) (response[3] & 0x0F),
                (byte) ((response[2] >> 4) & 0x0F), (byte) (response[2] & 0x0F));
        s.setFileSize(DESFireEV3File.fromLittleEndian(response, 4, 3));
        if ((response[1] & 0x40) == 0x40) {
            s.setSDMEnabled(true);
            DESFireEV3FileSettingsHelper.SdmTarget sdm = DESFireEV3FileSettingsHelper.parseSdm(response, 7);
            s.setUIDMirroringEnabled(sdm.uid);
            s.setSDMReadCounterEnabled(sdm.counter);
            s.setSDMReadCounterLimitEnabled(sdm.limit);
            s.setSDMEncryptFileDataEnabled(sdm.encrypt);
            s.setSdmAccessRights(sdm.rights);
            s.setUidOffset(sdm.uidOffset);
            s.setSdmReadCounterOffset(sdm.counterOffset);
            s.setPiccDataOffset(sdm.piccDataOffset);
            s.setSdmMacInputOffset(sdm.macInputOffset);
            s.setSdmEncryptionOffset(sdm.encryptionOffset);
            s.setSdmEncryptionLength(sdm.encryptionLength);
            s.setSdmMacOffset(sdm.macOffset);
            s.setSdmReadCounterLimit(sdm.counterLimit);
        }
        return s;
    }
}
