package com.ralvelor.nfclib.desfire;

import java.util.Arrays;

/** File types and file settings of MIFARE DESFire EV3, with their CreateFile byte forms. */
public class DESFireEV3File {

    /** DESFire file types with their type byte. */
    public enum EV3FileType {
        DataStandard((byte) 0x00), DataBackup((byte) 0x01), Value((byte) 0x02), RecordLinear((byte) 0x03),
        RecordCyclic((byte) 0x04), TransactionMac((byte) 0x05);

        private final byte value;

        EV3FileType(byte value) {
            this.value = value;
        }

        public byte getValue() {
            return value;
        }

        /** The file type of a type byte, or null when the byte names no type. */
        public static EV3FileType get(byte value) {
            for (EV3FileType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Settings common to every file: type, communication settings and the four access conditions. */
    public abstract static class EV3FileSettings {
        public EV3FileType type;
        public IDESFireEV1.CommunicationType comSettings;
        public byte readAccess;
        public byte writeAccess;
        public byte readWriteAccess;
        public byte changeAccess;

        protected EV3FileSettings(EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                  byte writeAccess, byte readWriteAccess, byte changeAccess) {
            this.type = type;
            this.comSettings = comSettings;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        public IDESFireEV1.CommunicationType getComSettings() {
            return comSettings;
        }

        /** File option byte and the two access-right bytes: (readWrite << 4 | change), (read << 4 | write). */
        static byte[] commonBytes(EV3FileSettings settings) {
            return new byte[]{fileOption(settings.comSettings),
                    (byte) (((settings.readWriteAccess & 0x0F) << 4) | (settings.changeAccess & 0x0F)),
                    (byte) (((settings.readAccess & 0x0F) << 4) | (settings.writeAccess & 0x0F))};
        }
    }

    /** Settings of a data file (standard or backup): the common settings and the file size. */
    public abstract static class EV3DataFileSettings extends EV3FileSettings {
        public int fileSize;

        protected EV3DataFileSettings(EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                      byte writeAccess, byte readWriteAccess, byte changeAccess, int fileSize) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.fileSize = fileSize;
        }

        /** CreateStdDataFile / CreateBackupDataFile data after the file number: option, access rights, size (3 bytes LSB first). */
        public static byte[] toByteArray(EV3DataFileSettings settings) {
            return concat(commonBytes(settings), littleEndian(settings.fileSize, 3));
        }
    }

    /** Settings of a standard data file, with the Secure Dynamic Messaging (SDM) settings GetFileSettings reports. */
    public static class StdEV3DataFileSettings extends EV3DataFileSettings implements SdmFileSettings {
        private final SdmFileSettings.Values sdmValues = new SdmFileSettings.Values();

        public StdEV3DataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                                      byte readWriteAccess, byte changeAccess, int fileSize) {
            super(EV3FileType.DataStandard, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess,
                    fileSize);
        }

        public static byte[] toByteArray(StdEV3DataFileSettings settings) {
            return EV3DataFileSettings.toByteArray(settings);
        }

        public SdmFileSettings.Values sdmValues() { return sdmValues; }
    }

    /** Settings of a backup data file. */
    public static class BackupEV3DataFileSettings extends EV3DataFileSettings {
        public BackupEV3DataFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                                         byte readWriteAccess, byte changeAccess, int fileSize) {
            super(EV3FileType.DataBackup, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess,
                    fileSize);
        }
    }

    /** Settings of a value file: limits, initial value, and the free GetValue / LimitedCredit options. */
    public static class ValueFileSettings extends EV3FileSettings {
        public int lowerLimit;
        public int upperLimit;
        public int value;
        public boolean limitedCreditEnabled;
        public boolean getFreeValueEnabled;

        public ValueFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess, byte writeAccess,
                                 byte readWriteAccess, byte changeAccess, int lowerLimit, int upperLimit, int value,
                                 boolean limitedCreditEnabled, boolean getFreeValueEnabled) {
            super(EV3FileType.Value, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.value = value;
            this.limitedCreditEnabled = limitedCreditEnabled;
            this.getFreeValueEnabled = getFreeValueEnabled;
        }

        /** CreateValueFile data: option, access rights, lower, upper limit and value (4 bytes LSB first each), then the option bits. */
        public static byte[] toByteArray(ValueFileSettings settings) {
            return concat(commonBytes(settings), littleEndian(settings.lowerLimit, 4),
                    littleEndian(settings.upperLimit, 4), littleEndian(settings.value, 4),
                    new byte[]{(byte) ((settings.limitedCreditEnabled ? 0x01 : 0) | (settings.getFreeValueEnabled ? 0x02 : 0))});
        }
    }

    /** Settings of a linear or cyclic record file. */
    public static class RecordFileSettings extends EV3FileSettings {
        public int recordSize;
        public int maxNumberOfRecords;
        public int currentNumberOfRecords;

        public RecordFileSettings(EV3FileType type, IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                  byte writeAccess, byte readWriteAccess, byte changeAccess, int recordSize,
                                  int maxNumberOfRecords, int currentNumberOfRecords) {
            super(type, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.recordSize = recordSize;
            this.maxNumberOfRecords = maxNumberOfRecords;
            this.currentNumberOfRecords = currentNumberOfRecords;
        }

        /** CreateLinear/CyclicRecordFile data: option, access rights, record size and maximum number (3 bytes LSB first each). */
        public static byte[] toByteArray(RecordFileSettings settings) {
            return concat(commonBytes(settings), littleEndian(settings.recordSize, 3),
                    littleEndian(settings.maxNumberOfRecords, 3));
        }
    }

    /** Settings of a Transaction MAC file: TM key option, key and key version. */
    public static class EV3TransactionMacFileSettings extends EV3FileSettings {
        public byte tmKeyOption;
        public byte[] tmKey;
        public byte tmKeyVersion;

        public EV3TransactionMacFileSettings(IDESFireEV1.CommunicationType comSettings, byte readAccess,
                                             byte writeAccess, byte readWriteAccess, byte changeAccess,
                                             byte tmKeyOption, byte[] tmKey, byte tmKeyVersion) {
            super(EV3FileType.TransactionMac, comSettings, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.tmKeyOption = tmKeyOption;
            this.tmKey = tmKey;
            this.tmKeyVersion = tmKeyVersion;
        }

        /** CreateTransactionMACFile data: option, access rights, TM key option, TM key, TM key version. */
        public static byte[] toByteArray(EV3TransactionMacFileSettings settings) {
            return concat(commonBytes(settings), new byte[]{settings.tmKeyOption},
                    settings.tmKey == null ? new byte[0] : settings.tmKey, new byte[]{settings.tmKeyVersion});
        }
    }

    /** File option bits 0-1: 0 plain, 1 MACed, 3 enciphered. */
    static byte fileOption(IDESFireEV1.CommunicationType comSettings) {
        if (comSettings == IDESFireEV1.CommunicationType.MACed) {
            return 0x01;
        }
        if (comSettings == IDESFireEV1.CommunicationType.Enciphered) {
            return 0x03;
        }
        return 0x00;
    }

    /** The communication settings of a file option byte (bits 0-1; 0 and 2 are plain). */
    static IDESFireEV1.CommunicationType communicationType(byte fileOption) {
        switch (fileOption & 0x03) {
            case 1:
                return IDESFireEV1.CommunicationType.MACed;
            case 3:
                return IDESFireEV1.CommunicationType.Enciphered;
            default:
                return IDESFireEV1.CommunicationType.Plain;
        }
    }

    static byte[] littleEndian(int value, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            out[i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    static int fromLittleEndian(byte[] data, int offset, int length) {
        int value = 0;
        for (int i = length - 1; i >= 0; i--) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /** The parts one after another; a null part adds nothing. */
    static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part == null ? 0 : part.length;
        }
        byte[] out = new byte[length];
        int position = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, out, position, part.length);
                position += part.length;
            }
        }
        return out;
    }

    static byte[] range(byte[] data, int from, int length) {
        return Arrays.copyOfRange(data, from, from + length);
    }
}
