package com.ralvelor.nfclib.desfire;

/** File types and file settings of the MIFARE Prime cards (DESFire Light, NTAG 424 DNA and relatives). */
public class MFPDESFireFile {

    /** File types with their GetFileSettings / CreateFile type byte. */
    public enum FileType {
        DATA_FILE((byte) 0x00), VALUE_FILE((byte) 0x02), RECORD_FILE((byte) 0x04), TRANSACTION_MAC_FILE((byte) 0x05);

        private final byte fileType;

        FileType(byte fileType) {
            this.fileType = fileType;
        }

        public byte getFileType() {
            return fileType;
        }

        /** The file type of a type byte, or null when the byte names no type. */
        public static FileType get(byte value) {
            for (FileType type : values()) {
                if (type.fileType == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Settings common to every file: type, communication mode and the four access conditions (key numbers, 0x0E free, 0x0F never). */
    public static class FileSettings {
        public FileType fileType;
        public MFPCard.CommunicationMode communicationMode;
        public byte readAccess;
        public byte writeAccess;
        public byte readWriteAccess;
        public byte changeAccess;

        public FileSettings(FileType fileType, MFPCard.CommunicationMode communicationMode, byte readAccess,
                            byte writeAccess, byte readWriteAccess, byte changeAccess) {
            this.fileType = fileType;
            this.communicationMode = communicationMode;
            this.readAccess = readAccess;
            this.writeAccess = writeAccess;
            this.readWriteAccess = readWriteAccess;
            this.changeAccess = changeAccess;
        }

        public FileType getFileType() {
            return fileType;
        }

        public MFPCard.CommunicationMode getCommunicationMode() {
            return communicationMode;
        }

        public byte getReadAccess() {
            return readAccess;
        }

        public byte getWriteAccess() {
            return writeAccess;
        }

        public byte getReadWriteAccess() {
            return readWriteAccess;
        }

        public byte getChangeAccess() {
            return changeAccess;
        }

        /**
         * The file option byte (communication mode in bits 0-1) and the two access-right bytes:
         * (readWrite << 4 | change), then (read << 4 | write).
         */
        public static byte[] toByteArray(FileSettings settings) {
            return new byte[]{MFPCardHelper.getFileOptionForCommunicationMode(settings.communicationMode),
                    (byte) (((settings.readWriteAccess & 0x0F) << 4) | (settings.changeAccess & 0x0F)),
                    (byte) (((settings.readAccess & 0x0F) << 4) | (settings.writeAccess & 0x0F))};
        }

        @Override
        public String toString() {
            return "fileType=" + fileType + ", communicationMode=" + communicationMode + ", readAccess=" + readAccess
                    + ", writeAccess=" + writeAccess + ", readWriteAccess=" + readWriteAccess + ", changeAccess="
                    + changeAccess;
        }
    }

    /** Settings of a standard data file: the common settings and the file size in bytes. */
    public static class DataFileSettings extends FileSettings {
        public int fileSize;

        public DataFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                                byte readWriteAccess, byte changeAccess) {
            super(FileType.DATA_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }

        @Override
        public String toString() {
            return super.toString() + ", fileSize=" + fileSize;
        }
    }

    /** Settings of a value file: limits, limited-credit value and whether LimitedCredit is enabled. */
    public static class ValueFileSettings extends FileSettings {
        public int lowerLimit;
        public int upperLimit;
        public int limitedCreditValue;
        public boolean limitedCreditValueEnabled;

        public ValueFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                                 byte readWriteAccess, byte changeAccess, int lowerLimit, int upperLimit,
                                 int limitedCreditValue, boolean limitedCreditValueEnabled) {
            super(FileType.VALUE_FILE, communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
            this.lowerLimit = lowerLimit;
            this.upperLimit = upperLimit;
            this.limitedCreditValue = limitedCreditValue;
            this.limitedCreditValueEnabled = limitedCreditValueEnabled;
        }

        public boolean isLimitedCreditValueEnabled() {
            return limitedCreditValueEnabled;
        }
    }

    /** Settings of a Transaction MAC file: key type and version of the TM key, TMC limit and its option bits. */
    public static class TransactionMACFileSettings extends FileSettings {
        private final MFPCard.KeyType keyType;
        private final byte tmKeyVersion;
        private final boolean excludeUnAuthenticatedOpEnabled;
        private final byte[] tmcLimit;

        public TransactionMACFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess,
                                          byte writeAccess, byte readWriteAccess, byte changeAccess,
                                          MFPCard.KeyType keyType, byte tmKeyVersion,
                                          boolean excludeUnAuthenticatedOpEnabled, byte[] tmcLimit) {
            super(FileType.TRANSACTION_MAC_FILE, communicationMode, readAccess, writeAccess, readWriteAccess,
                    changeAccess);
            this.keyType = keyType;
            this.tmKeyVersion = tmKeyVersion;
            this.excludeUnAuthenticatedOpEnabled = excludeUnAuthenticatedOpEnabled;
            this.tmcLimit = tmcLimit;
        }

        public MFPCard.KeyType getKeyType() {
            return keyType;
        }

        public byte getTmKeyVersion() {
            return tmKeyVersion;
        }

        public boolean isExcludeUnAuthenticatedOpEnabled() {
            return excludeUnAuthenticatedOpEnabled;
        }

        /** True when a TMC limit is set. */
        public boolean isTMCLimitConfigEnabled() {
            return tmcLimit != null;
        }

        public byte[] getTMCLimit() {
            return tmcLimit;
        }

        @Override
        public String toString() {
            return super.toString() + ", keyType=" + keyType + ", tmKeyVersion=" + tmKeyVersion
                    + ", excludeUnAuthenticatedOpEnabled=" + excludeUnAuthenticatedOpEnabled
                    + ", tmcLimitConfigEnabled=" + isTMCLimitConfigEnabled();
        }
    }
}
