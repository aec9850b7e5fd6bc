package com.ralvelor.nfclib.desfire;

/** DESFire file kinds. */
public class DESFireFile {
    public enum FileType {
        DataStandard, DataBackup, Value, RecordLinear, RecordCyclic
    }

    /** A file's type and the key numbers of its access rights. */
    public static class FileSettings {
        public FileType type;
        public byte readAccess;
        public byte writeAccess;
        public byte readWriteAccess;
        public byte changeAccess;
    }
}
