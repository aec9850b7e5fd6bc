package com.ralvelor.nfclib.desfire;

/**
 * Byte forms of DESFire EV3 file settings: parse reads a GetFileSettings response, toByteArray and
 * generateFileSettingBitMapForDESFireEV3 build the ChangeFileSettings data.
 */
public final class DESFireEV3FileSettingsHelper {

    private DESFireEV3FileSettingsHelper() {
    }

    /**
     * GetFileSettings response: type, file option, access rights (2), then by type: data files the
     * size (3); value files lower and upper limit and limited-credit value (4 each) and the option
     * bits; record files record size, maximum and current number of records (3 each); Transaction
     * MAC files the TM key option and key version. Standard data files with option bit 6 carry the
     * SDM settings after the size.
     */
    public static DESFireEV3File.EV3FileSettings parse(byte[] response) {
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
                DESFireEV3File.StdEV3DataFileSettings settings = new DESFireEV3File.StdEV3DataFileSettings(com,
                        readAccess, writeAccess, readWriteAccess, changeAccess,
                        DESFireEV3File.fromLittleEndian(response, 4, 3));
                if ((response[1] & 0x40) == 0x40) {
                    settings.setSDMEnabled(true);
                    parseSdm(response, 7, new SdmTarget(settings));
                }
                return settings;
            }
            case DataBackup:
                return new DESFireEV3File.BackupEV3DataFileSettings(com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, DESFireEV3File.fromLittleEndian(response, 4, 3));
            case Value:
                return new DESFireEV3File.ValueFileSettings(com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, DESFireEV3File.fromLittleEndian(response, 4, 4),
                        DESFireEV3File.fromLittleEndian(response, 8, 4), DESFireEV3File.fromLittleEndian(response, 12, 4),
                        (response[16] & 0x01) == 0x01, (response[16] & 0x02) == 0x02);
            case RecordLinear:
            case RecordCyclic:
                return new DESFireEV3File.RecordFileSettings(type, com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, DESFireEV3File.fromLittleEndian(response, 4, 3),
                        DESFireEV3File.fromLittleEndian(response, 7, 3), DESFireEV3File.fromLittleEndian(response, 10, 3));
            default:
                return new DESFireEV3File.EV3TransactionMacFileSettings(com, readAccess, writeAccess, readWriteAccess,
                        changeAccess, response.length > 4 ? response[4] : 0, null, response.length > 5 ? response[5] : 0);
        }
    }

    /** ChangeFileSettings data: file option and access rights. */
    public static byte[] toByteArray(DESFireEV3File.EV3FileSettings settings) {
        return DESFireEV3File.EV3FileSettings.commonBytes(settings);
    }

    /** Adds the SDM part to the ChangeFileSettings data of a standard data file with SDM enabled. */
    public static byte[] generateFileSettingBitMapForDESFireEV3(byte[] commandParams, DESFireEV3File.EV3FileSettings settings) {
        if (settings instanceof DESFireEV3File.StdEV3DataFileSettings
                && ((DESFireEV3File.StdEV3DataFileSettings) settings).isSDMEnabled()) {
            return appendSdm(commandParams, new SdmTarget((DESFireEV3File.StdEV3DataFileSettings) settings));
        }
        return commandParams;
    }

    /** Read/write view of the SDM settings, shared by the EV3 and EV3C settings classes. */
    static final class SdmTarget {
        private final DESFireEV3File.StdEV3DataFileSettings ev3;
        private final DESFireEV3CFile.EV3CDataFileSettings ev3c;

        SdmTarget(DESFireEV3File.StdEV3DataFileSettings ev3) {
            this.ev3 = ev3;
            this.ev3c = null;
        }

        SdmTarget(DESFireEV3CFile.EV3CDataFileSettings ev3c) {
            this.ev3 = null;
            this.ev3c = ev3c;
        }

        boolean uidMirroring() { return ev3 != null ? ev3.isUIDMirroringEnabled() : ev3c.isUIDMirroringEnabled(); }
        boolean readCounter() { return ev3 != null ? ev3.isSDMReadCounterEnabled() : ev3c.isSDMReadCounterEnabled(); }
        boolean readCounterLimit() { return ev3 != null ? ev3.isSDMReadCounterLimitEnabled() : ev3c.isSDMReadCounterLimitEnabled(); }
        boolean encryptFileData() { return ev3 != null ? ev3.isSDMEncryptFileDataEnabled() : ev3c.isSDMEncryptFileDataEnabled(); }
        byte[] accessRights() { return ev3 != null ? ev3.getSdmAccessRights() : ev3c.getSdmAccessRights(); }
        byte[] uidOffset() { return ev3 != null ? ev3.getUidOffset() : ev3c.getUidOffset(); }
        byte[] readCounterOffset() { return ev3 != null ? ev3.getSdmReadCounterOffset() : ev3c.getSdmReadCounterOffset(); }
        byte[] piccDataOffset() { return ev3 != null ? ev3.getPiccDataOffset() : ev3c.getPiccDataOffset(); }
        byte[] macInputOffset() { return ev3 != null ? ev3.getSdmMacInputOffset() : ev3c.getSdmMacInputOffset(); }
        byte[] encryptionOffset() { return ev3 != null ? ev3.getSdmEncryptionOffset() : ev3c.getSdmEncryptionOffset(); }
        byte[] encryptionLength() { return ev3 != null ? ev3.getSdmEncryptionLength() : ev3c.getSdmEncryptionLength(); }
        byte[] macOffset() { return ev3 != null ? ev3.getSdmMacOffset() : ev3c.getSdmMacOffset(); }
        byte[] readCounterLimitValue() { return ev3 != null ? ev3.getSdmReadCounterLimit() : ev3c.getSdmReadCounterLimit(); }

        void set(boolean uid, boolean counter, boolean limit, boolean encrypt) {
            if (ev3 != null) {
                ev3.setUIDMirroringEnabled(uid);
                ev3.setSDMReadCounterEnabled(counter);
                ev3.setSDMReadCounterLimitEnabled(limit);
                ev3.setSDMEncryptFileDataEnabled(encrypt);
            } else {
                ev3c.setUIDMirroringEnabled(uid);
                ev3c.setSDMReadCounterEnabled(counter);
                ev3c.setSDMReadCounterLimitEnabled(limit);
                ev3c.setSDMEncryptFileDataEnabled(encrypt);
            }
        }

        void setAccessRights(byte[] v) { if (ev3 != null) ev3.setSdmAccessRights(v); else ev3c.setSdmAccessRights(v); }
        void setUidOffset(byte[] v) { if (ev3 != null) ev3.setUidOffset(v); else ev3c.setUidOffset(v); }
        void setReadCounterOffset(byte[] v) { if (ev3 != null) ev3.setSdmReadCounterOffset(v); else ev3c.setSdmReadCounterOffset(v); }
        void setPiccDataOffset(byte[] v) { if (ev3 != null) ev3.setPiccDataOffset(v); else ev3c.setPiccDataOffset(v); }
        void setMacInputOffset(byte[] v) { if (ev3 != null) ev3.setSdmMacInputOffset(v); else ev3c.setSdmMacInputOffset(v); }
        void setEncryptionOffset(byte[] v) { if (ev3 != null) ev3.setSdmEncryptionOffset(v); else ev3c.setSdmEncryptionOffset(v); }
        void setEncryptionLength(byte[] v) { if (ev3 != null) ev3.setSdmEncryptionLength(v); else ev3c.setSdmEncryptionLength(v); }
        void setMacOffset(byte[] v) { if (ev3 != null) ev3.setSdmMacOffset(v); else ev3c.setSdmMacOffset(v); }
        void setReadCounterLimit(byte[] v) { if (ev3 != null) ev3.setSdmReadCounterLimit(v); else ev3c.setSdmReadCounterLimit(v); }
    }

    /**
     * SDM part, the layout NTAG424DNATTFileSettingsHelper uses: SDM options (bit 7 UID mirroring,
     * 6 read counter, 5 read counter limit, 4 encrypted file data, bit 0 set), SDM access rights (2),
     * then the 3-byte offsets the options and the SDM meta-read / file-read keys call for.
     */
    static byte[] appendSdm(byte[] commandParams, SdmTarget sdm) {
        byte[] out = commandParams.clone();
        out[0] |= 0x40;
        byte options = 0x01;
        if (sdm.uidMirroring()) options |= (byte) 0x80;
        if (sdm.readCounter()) options |= 0x40;
        if (sdm.readCounterLimit()) options |= 0x20;
        if (sdm.encryptFileData()) options |= 0x10;
        byte[] rights = sdm.accessRights();
        out = DESFireEV3File.concat(out, new byte[]{options}, rights);
        byte metaRead = (byte) ((rights[1] >> 4) & 0x0F);
        byte fileRead = (byte) (rights[1] & 0x0F);
        if (sdm.uidMirroring() && metaRead == 0x0E) out = DESFireEV3File.concat(out, sdm.uidOffset());
        if (sdm.readCounter() && metaRead == 0x0E) out = DESFireEV3File.concat(out, sdm.readCounterOffset());
        if (metaRead >= 0x00 && metaRead <= 0x04) out = DESFireEV3File.concat(out, sdm.piccDataOffset());
        if (fileRead != 0x0F) {
            out = DESFireEV3File.concat(out, sdm.macInputOffset());
            if (sdm.encryptFileData()) {
                out = DESFireEV3File.concat(out, sdm.encryptionOffset(), sdm.encryptionLength());
            }
            out = DESFireEV3File.concat(out, sdm.macOffset());
        }
        if (sdm.readCounterLimit()) out = DESFireEV3File.concat(out, sdm.readCounterLimitValue());
        return out;
    }

    /** Reads the SDM part starting at position (the inverse of appendSdm). */
    static void parseSdm(byte[] response, int position, SdmTarget sdm) {
        if (position + 3 > response.length) {
            return;
        }
        byte options = response[position++];
        boolean uid = (options & 0x80) != 0;
        boolean counter = (options & 0x40) != 0;
        boolean limit = (options & 0x20) != 0;
        boolean encrypt = (options & 0x10) != 0;
        sdm.set(uid, counter, limit, encrypt);
        byte[] rights = DESFireEV3File.range(response, position, 2);
        sdm.setAccessRights(rights);
        position += 2;
        byte metaRead = (byte) ((rights[1] >> 4) & 0x0F);
        byte fileRead = (byte) (rights[1] & 0x0F);
        if (uid && metaRead == 0x0E) {
            sdm.setUidOffset(DESFireEV3File.range(response, position, 3));
            position += 3;
        }
        if (counter && metaRead == 0x0E) {
            sdm.setReadCounterOffset(DESFireEV3File.range(response, position, 3));
            position += 3;
        }
        if (metaRead >= 0x00 && metaRead <= 0x04) {
            sdm.setPiccDataOffset(DESFireEV3File.range(response, position, 3));
            position += 3;
        }
        if (fileRead != 0x0F) {
            sdm.setMacInputOffset(DESFireEV3File.range(response, position, 3));
            position += 3;
            if (encrypt) {
                sdm.setEncryptionOffset(DESFireEV3File.range(response, position, 3));
                position += 3;
                sdm.setEncryptionLength(DESFireEV3File.range(response, position, 3));
                position += 3;
            }
            sdm.setMacOffset(DESFireEV3File.range(response, position, 3));
            position += 3;
        }
        if (limit) {
            sdm.setReadCounterLimit(DESFireEV3File.range(response, position, 3));
        }
    }
}
