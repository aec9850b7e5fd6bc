package com.ralvelor.nfclib.desfire;

/** File settings of an NTAG 424 DNA data file, with its Secure Dynamic Messaging (SDM) settings. */
public class NTAG424DNAFileSettings extends MFPDESFireFile.DataFileSettings {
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

    public NTAG424DNAFileSettings(MFPCard.CommunicationMode communicationMode, byte readAccess, byte writeAccess,
                                  byte readWriteAccess, byte changeAccess) {
        super(communicationMode, readAccess, writeAccess, readWriteAccess, changeAccess);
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
