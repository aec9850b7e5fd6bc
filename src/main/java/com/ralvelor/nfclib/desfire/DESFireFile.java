/*
 * Holder for the enum of file kinds a DESFire card stores.
 */
package com.ralvelor.nfclib.desfire;

/** DESFire file kinds. */
public class DESFireFile {
    public enum FileType {
        DataStandard, DataBackup, Value, RecordLinear, RecordCyclic
    }
}
