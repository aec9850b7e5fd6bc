package com.ralvelor.nfclib.desfire;

/**
 * The Secure Dynamic Messaging (SDM) settings GetFileSettings reports for a data file, one piece of code
 * for the settings classes that carry them (DESFireEV3File.StdEV3DataFileSettings,
 * DESFireEV3CFile.EV3CDataFileSettings, NTAG424DNAFileSettings): each keeps its own Values and returns
 * them from sdmValues().
 */
public interface SdmFileSettings {

    /** The SDM values of one settings object. */
    final class Values {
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
    }

    Values sdmValues();

    default boolean isSDMEnabled() { return sdmValues().sdmEnabled; }
    default void setSDMEnabled(boolean v) { sdmValues().sdmEnabled = v; }
    default boolean isUIDMirroringEnabled() { return sdmValues().uidMirroringEnabled; }
    default void setUIDMirroringEnabled(boolean v) { sdmValues().uidMirroringEnabled = v; }
    default boolean isSDMReadCounterEnabled() { return sdmValues().sdmReadCounterEnabled; }
    default void setSDMReadCounterEnabled(boolean v) { sdmValues().sdmReadCounterEnabled = v; }
    default boolean isSDMReadCounterLimitEnabled() { return sdmValues().sdmReadCounterLimitEnabled; }
    default void setSDMReadCounterLimitEnabled(boolean v) { sdmValues().sdmReadCounterLimitEnabled = v; }
    default boolean isSDMEncryptFileDataEnabled() { return sdmValues().sdmEncryptFileDataEnabled; }
    default void setSDMEncryptFileDataEnabled(boolean v) { sdmValues().sdmEncryptFileDataEnabled = v; }
    default byte[] getSdmAccessRights() { return sdmValues().sdmAccessRights; }
    default void setSdmAccessRights(byte[] v) { sdmValues().sdmAccessRights = v; }
    default byte[] getUidOffset() { return sdmValues().uidOffset; }
    default void setUidOffset(byte[] v) { sdmValues().uidOffset = v; }
    default byte[] getSdmReadCounterOffset() { return sdmValues().sdmReadCounterOffset; }
    default void setSdmReadCounterOffset(byte[] v) { sdmValues().sdmReadCounterOffset = v; }
    default byte[] getPiccDataOffset() { return sdmValues().piccDataOffset; }
    default void setPiccDataOffset(byte[] v) { sdmValues().piccDataOffset = v; }
    default byte[] getSdmMacInputOffset() { return sdmValues().sdmMacInputOffset; }
    default void setSdmMacInputOffset(byte[] v) { sdmValues().sdmMacInputOffset = v; }
    default byte[] getSdmEncryptionOffset() { return sdmValues().sdmEncryptionOffset; }
    default void setSdmEncryptionOffset(byte[] v) { sdmValues().sdmEncryptionOffset = v; }
    default byte[] getSdmEncryptionLength() { return sdmValues().sdmEncryptionLength; }
    default void setSdmEncryptionLength(byte[] v) { sdmValues().sdmEncryptionLength = v; }
    default byte[] getSdmMacOffset() { return sdmValues().sdmMacOffset; }
    default void setSdmMacOffset(byte[] v) { sdmValues().sdmMacOffset = v; }
    default byte[] getSdmReadCounterLimit() { return sdmValues().sdmReadCounterLimit; }
    default void setSdmReadCounterLimit(byte[] v) { sdmValues().sdmReadCounterLimit = v; }
}
