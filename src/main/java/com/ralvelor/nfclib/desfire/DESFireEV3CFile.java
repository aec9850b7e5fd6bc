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
    public abstract static class EV3CDataFileSettings extends EV3CFileSettings implements SdmFileSettings {
        public int fileSize;
        private final SdmFileSettings.Values sdmValues = new SdmFileSettings.Values();


        protected EV3CDataFileSettings(DESFireEV3File.EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                      byte writeAccess, byte readWriteAccess, byte changeAccess, int fileSize) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.fileSize = fileSize;
        }

        /** CreateStdDataFile / CreateBackupDataFile data after the file number: option, access rights, size (3 bytes LSB first). */
        public static byte[] toByteArray(EV3CDataFileSettings settings) {
            return DESFireEV3File.concat(commonBytes(settings), DESFireEV3File.littleEndian(settings.fileSize, 3));
        }

        public SdmFileSettings.Values sdmValues() { return sdmValues; }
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
