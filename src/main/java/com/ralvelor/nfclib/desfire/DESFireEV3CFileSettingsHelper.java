package com.ralvelor.nfclib.desfire;

/**
 * Byte forms of DESFire EV3C file settings, the same layout as DESFireEV3FileSettingsHelper: parse
 * reads a GetFileSettings response, toByteArray and generateFileSettingBitMapForDESFireEV3C build
 * the ChangeFileSettings data.
 */
public final class DESFireEV3CFileSettingsHelper {

    private DESFireEV3CFileSettingsHelper() {
    }

    /** GetFileSettings response, laid out as in DESFireEV3FileSettingsHelper.parse. */
    public static DESFireEV3CFile.EV3CFileSettings parse(byte[] response) {
        DESFireEV3File.EV3FileType type = DESFireEV3File.EV3FileType.get(response[0]);
        if (type == null) {
            return null;
        }
        IDESFireEV1.CommunicationType com = DESFireEV3File.communicationType(response[1]);
        byte readWriteAccess = (byte) ((response[2] >> 4) & 0x0F);
        byte changeAccess = (byte) (response[2] & 0x0F);
        byte readAccess = (byte) ((response[3] >> 4) & 0x0F);
        byte writeAccess = (byte) (response[3] & 0x0F);
        switch (type) {
            case DataStandard: {
                DESFireEV3CFile.StdEV3CDataFileSettings settings = new DESFireEV3CFile.StdEV3CDataFileSettings(com,
                        readAccess, writeAccess, readWriteAccess, changeAccess,
                        DESFireEV3File.fromLittleEndian(response, 4, 3));
                if ((response[1] & 0x40) == 0x40) {
                    settings.setSDMEnabled(true);
                    DESFireEV3FileSettingsHelper.parseSdm(response, 7).applyTo(settings);
                }
                return settings;
            }
            case DataBackup:
                return new DESFireEV3CFile.BackupEV3CDataFileSettings(com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, DESFireEV3File.fromLittleEndian(response, 4, 3));
            case Value:
                return new DESFireEV3CFile.ValueFileSettings(com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, DESFireEV3File.fromLittleEndian(response, 4, 4),
                        DESFireEV3File.fromLittleEndian(response, 8, 4), DESFireEV3File.fromLittleEndian(response, 12, 4),
                        (response[16] & 0x01) == 0x01, (response[16] & 0x02) == 0x02);
            case RecordLinear:
            case RecordCyclic:
                return new DESFireEV3CFile.RecordFileSettings(type, com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, DESFireEV3File.fromLittleEndian(response, 4, 3),
                        DESFireEV3File.fromLittleEndian(response, 7, 3), DESFireEV3File.fromLittleEndian(response, 10, 3));
            default:
                return new DESFireEV3CFile.EV3CTransactionMacFileSettings(com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, response.length > 4 ? response[4] : 0, null, response.length > 5 ? response[5] : 0);
        }
    }

    /** ChangeFileSettings data: file option and access rights. */
    public static byte[] toByteArray(DESFireEV3CFile.EV3CFileSettings settings) {
        return DESFireEV3File.EV3FileSettings.commonBytes(settings);
    }

    /** Adds the SDM part to the ChangeFileSettings data of a data file with SDM enabled. */
    public static byte[] generateFileSettingBitMapForDESFireEV3C(byte[] commandParams, DESFireEV3CFile.EV3CFileSettings settings) {
        if (settings instanceof DESFireEV3CFile.EV3CDataFileSettings
                && ((DESFireEV3CFile.EV3CDataFileSettings) settings).isSDMEnabled()) {
            return DESFireEV3FileSettingsHelper.appendSdm(commandParams,
                    new DESFireEV3FileSettingsHelper.SdmTarget((DESFireEV3CFile.EV3CDataFileSettings) settings));
        }
        return commandParams;
    }
}
