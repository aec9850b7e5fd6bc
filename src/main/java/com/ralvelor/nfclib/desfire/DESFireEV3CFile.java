package com.ralvelor.nfclib.desfire;

/** File settings of MIFARE DESFire EV3C, with their CreateFile byte forms; the file types are DESFireEV3File.EV3FileType. */
public class DESFireEV3CFile {

    /** Settings common to every EV3C file (the EV3 settings, which EV3C code also reads them as). */
    public abstract static class EV3CFileSettings extends DESFireEV3File.EV3FileSettings {

        protected EV3CFileSettings(DESFireEV3File.EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                  byte writeAccess, byte readWriteAccess, byte changeAccess) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
        }
    }

    /** Settings of a data file (standard or backup): the file size and the Secure Dynamic Messaging (SDM) settings GetFileSettings reports. */
    public abstract static class EV3CDataFileSettings extends EV3CFileSettings {
        public int fileSize;
        private boolean sdmEnabled;
        private boolean uidMirroringEnabled;
        private boolean sdmReadCounterEnabled;
        private boolean sdmReadCounterLimitEnabled;
        private boolean sdmEncryptFileDataEnabled;
        private byte[] sdmAccessRights;
        private byte[] uidOffset;
        private byte[] sdmReadCounterOffset;
        private byte[] piccDataOffset;
        private byte[] sdmMacInputOffset;
        private byte[] sdmEncryptionOffset;
        private byte[] sdmEncryptionLength;
        private byte[] sdmMacOffset;
        private byte[] sdmReadCounterLimit;


        protected EV3CDataFileSettings(DESFireEV3File.EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                      byte writeAccess, byte readWriteAccess, byte changeAccess, int fileSize) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.fileSize = fileSize;
        }

        /** CreateStdDataFile / CreateBackupDataFile data after the file number: option, access rights, size (3 bytes LSB first). */
        public static byte[] toByteArray(EV3CDataFileSettings settings) {
            return DESFireEV3File.concat(commonBytes(settings), DESFireEV3File.littleEndian(settings.fileSize, 3));
        }

        public boolean isSDMEnabled() { return sdmEnabled; }
        public void setSDMEnabled(boolean v) { sdmEnabled = v; }
        public boolean isUIDMirroringEnabled() { return uidMirroringEnabled; }
        public void setUIDMirroringEnabled(boolean v) { uidMirroringEnabled = v; }
        public boolean isSDMReadCounterEnabled() { return sdmReadCounterEnabled; }
        public void setSDMReadCounterEnabled(boolean v) { sdmReadCounterEnabled = v; }
        public boolean isSDMReadCounterLimitEnabled() { return sdmReadCounterLimitEnabled; }
        public void setSDMReadCounterLimitEnabled(boolean v) { sdmReadCounterLimitEnabled = v; }
        public boolean isSDMEncryptFileDataEnabled() { return sdmEncryptFileDataEnabled; }
        public void setSDMEncryptFileDataEnabled(boolean v) { sdmEncryptFileDataEnabled = v; }
        public byte[] getSdmAccessRights() { return sdmAccessRights; }
        public void setSdmAccessRights(byte[] v) { sdmAccessRights = v; }
        public byte[] getUidOffset() { return uidOffset; }
        public void setUidOffset(byte[] v) { uidOffset = v; }
        public byte[] getSdmReadCounterOffset() { return sdmReadCounterOffset; }
        public void setSdmReadCounterOffset(byte[] v) { sdmReadCounterOffset = v; }
        public byte[] getPiccDataOffset() { return piccDataOffset; }
        public void setPiccDataOffset(byte[] v) { piccDataOffset = v; }
        public byte[] getSdmMacInputOffset() { return sdmMacInputOffset; }
        public void setSdmMacInputOffset(byte[] v) { sdmMacInputOffset = v; }
        public byte[] getSdmEncryptionOffset() { return sdmEncryptionOffset; }
        public void setSdmEncryptionOffset(byte[] v) { sdmEncryptionOffset = v; }
        public byte[] getSdmEncryptionLength() { return sdmEncryptionLength; }
        public void setSdmEncryptionLength(byte[] v) { sdmEncryptionLength = v; }
        public byte[] getSdmMacOffset() { return sdmMacOffset; }
        public void setSdmMacOffset(byte[] v) { sdmMacOffset = v; }
        public byte[] getSdmReadCounterLimit() { return sdmReadCounterLimit; }
        public void setSdmReadCounterLimit(byte[] v) { sdmReadCounterLimit = v; }
    }

    /** Settings of a standard data file. */
    public static class StdEV3CDataFileSettings extends EV3CDataFileSettings {
        public StdEV3CDataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                                      byte readWriteAccess, byte changeAccess, int fileSize) {
            super(DESFireEV3File.EV3FileType.DataStandard, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess,
                    fileSize);
        }

        public static byte[] toByteArray(StdEV3CDataFileSettings settings) {
            return EV3CDataFileSettings.toByteArray(settings);
        }

    }

    /** Settings of a backup data file. */
    public static class BackupEV3CDataFileSettings extends EV3CDataFileSettings {
        public BackupEV3CDataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                                         byte readWriteAccess, byte changeAccess, int fileSize) {
            super(DESFireEV3File.EV3FileType.DataBackup, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess,
                    fileSize);
        }
    }

    /** Settings of a value file: limits, initial value, and the free GetValue / LimitedCredit options. */
    public static class ValueFileSettings extends EV3CFileSettings {
        public int lowerLimit;
        public int upperLimit;
        public int value;
        public boolean limitedCreditEnabled;
        public boolean getFreeValueEnabled;

        public ValueFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                                 byte readWriteAccess, byte changeAccess, int lowerLimit, int upperLimit, int value,
                                 boolean limitedCreditEnabled, boolean getFreeValueEnabled) {
            super(DESFireEV3File.EV3FileType.Value, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.value = value;
            this.limitedCreditEnabled = limitedCreditEnabled;
            this.getFreeValueEnabled = getFreeValueEnabled;
        }

        /** CreateValueFile data: option, access rights, lower, upper limit and value (4 bytes LSB first each), then the option bits. */
        public static byte[] toByteArray(ValueFileSettings settings) {
            return DESFireEV3File.concat(commonBytes(settings), DESFireEV3File.littleEndian(settings.lowerLimit, 4),
                    DESFireEV3File.littleEndian(settings.upperLimit, 4), DESFireEV3File.littleEndian(settings.value, 4),
                    new byte[]{(byte) ((settings.limitedCreditEnabled ? 0x01 : 0) | (settings.getFreeValueEnabled ? 0x02 : 0))});
        }
    }

    /** Settings of a linear or cyclic record file. */
    public static class RecordFileSettings extends EV3CFileSettings {
        public int recordSize;
        public int maxNumberOfRecords;
        public int currentNumberOfRecords;

        public RecordFileSettings(DESFireEV3File.EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                  byte writeAccess, byte readWriteAccess, byte changeAccess, int recordSize,
                                  int maxNumberOfRecords, int currentNumberOfRecords) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
            this.currentNumberOfRecords = currentNumberOfRecords;
        }

        /** CreateLinear/CyclicRecordFile data: option, access rights, record size and maximum number (3 bytes LSB first each). */
        public static byte[] toByteArray(RecordFileSettings settings) {
            return DESFireEV3File.concat(commonBytes(settings), DESFireEV3File.littleEndian(settings.recordSize, 3),
                    DESFireEV3File.littleEndian(settings.maxNumberOfRecords, 3));
        }
    }

    /** Settings of a Transaction MAC file: TM key option, key and key version. */
    public static class EV3CTransactionMacFileSettings extends EV3CFileSettings {
        public byte tmKeyOption;
        public byte[] tmKey;
        public byte tmKeyVersion;

        public EV3CTransactionMacFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                             byte writeAccess, byte readWriteAccess, byte changeAccess,
                                             byte tmKeyOption, byte[] tmKey, byte tmKeyVersion) {
            super(DESFireEV3File.EV3FileType.TransactionMac, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.tmKeyOption = tmKeyOption;
            this.tmKey = tmKey;
            this.tmKeyVersion = tmKeyVersion;
        }

        /** CreateTransactionMACFile data: option, access rights, TM key option, TM key, TM key version. */
        public static byte[] toByteArray(EV3CTransactionMacFileSettings settings) {
            return DESFireEV3File.concat(commonBytes(settings), new byte[]{settings.tmKeyOption},
                    settings.tmKey == null ? new byte[0] : settings.tmKey, new byte[]{settings.tmKeyVersion});
        }
    }
}
