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
                    parseSdm(response, 7).applyTo(settings);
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

    /**
     * The Secure Dynamic Messaging (SDM) values of a data file, copied from and to the settings
     * classes that carry them (EV3, EV3C, NTAG 424 DNA, NTAG X DNA), so that one codec serves all.
     */
    static final class SdmTarget {
        boolean uid;
        boolean counter;
        boolean limit;
        boolean encrypt;
        byte[] rights;
        byte[] uidOffset;
        byte[] counterOffset;
        byte[] piccDataOffset;
        byte[] macInputOffset;
        byte[] encryptionOffset;
        byte[] encryptionLength;
        byte[] macOffset;
        byte[] counterLimit;

        SdmTarget() {
        }

        SdmTarget(SdmFileSettings s) {
            this(s.isUIDMirroringEnabled(), s.isSDMReadCounterEnabled(), s.isSDMReadCounterLimitEnabled(),
                    s.isSDMEncryptFileDataEnabled(), s.getSdmAccessRights(), s.getUidOffset(),
                    s.getSdmReadCounterOffset(), s.getPiccDataOffset(), s.getSdmMacInputOffset(),
                    s.getSdmEncryptionOffset(), s.getSdmEncryptionLength(), s.getSdmMacOffset(), s.getSdmReadCounterLimit());
        }

        SdmTarget(boolean uid, boolean counter, boolean limit, boolean encrypt, byte[] rights, byte[] uidOffset,
                  byte[] counterOffset, byte[] piccDataOffset, byte[] macInputOffset, byte[] encryptionOffset,
                  byte[] encryptionLength, byte[] macOffset, byte[] counterLimit) {
            this.uid = uid;
            this.counter = counter;
            this.limit = limit;
            this.encrypt = encrypt;
            this.rights = rights;
            this.uidOffset = uidOffset;
            this.counterOffset = counterOffset;
            this.piccDataOffset = piccDataOffset;
            this.macInputOffset = macInputOffset;
            this.encryptionOffset = encryptionOffset;
            this.encryptionLength = encryptionLength;
            this.macOffset = macOffset;
            this.counterLimit = counterLimit;
        }

        void applyTo(SdmFileSettings s) {
            s.setUIDMirroringEnabled(uid);
            s.setSDMReadCounterEnabled(counter);
            s.setSDMReadCounterLimitEnabled(limit);
            s.setSDMEncryptFileDataEnabled(encrypt);
            s.setSdmAccessRights(rights);
            s.setUidOffset(uidOffset);
            s.setSdmReadCounterOffset(counterOffset);
            s.setPiccDataOffset(piccDataOffset);
            s.setSdmMacInputOffset(macInputOffset);
            s.setSdmEncryptionOffset(encryptionOffset);
            s.setSdmEncryptionLength(encryptionLength);
            s.setSdmMacOffset(macOffset);
            s.setSdmReadCounterLimit(counterLimit);
        }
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
        if (sdm.uid) options |= (byte) 0x80;
        if (sdm.counter) options |= 0x40;
        if (sdm.limit) options |= 0x20;
        if (sdm.encrypt) options |= 0x10;
        byte[] rights = sdm.rights;
        out = DESFireEV3File.concat(out, new byte[]{options}, rights);
        byte metaRead = (byte) ((rights[1] >> 4) & 0x0F);
        byte fileRead = (byte) (rights[1] & 0x0F);
        if (sdm.uid && metaRead == 0x0E) out = DESFireEV3File.concat(out, sdm.uidOffset);
        if (sdm.counter && metaRead == 0x0E) out = DESFireEV3File.concat(out, sdm.counterOffset);
        if (metaRead >= 0x00 && metaRead <= 0x04) out = DESFireEV3File.concat(out, sdm.piccDataOffset);
        if (fileRead != 0x0F) {
            out = DESFireEV3File.concat(out, sdm.macInputOffset);
            if (sdm.encrypt) {
                out = DESFireEV3File.concat(out, sdm.encryptionOffset, sdm.encryptionLength);
            }
            out = DESFireEV3File.concat(out, sdm.macOffset);
        }
        if (sdm.limit) out = DESFireEV3File.concat(out, sdm.counterLimit);
        return out;
    }

    /** Reads the SDM part starting at position (the inverse of appendSdm). */
    static SdmTarget parseSdm(byte[] response, int position) {
        SdmTarget sdm = new SdmTarget();
        if (position + 3 > response.length) {
            return sdm;
        }
        byte options = response[position++];
        boolean uid = (options & 0x80) != 0;
        boolean counter = (options & 0x40) != 0;
        boolean limit = (options & 0x20) != 0;
        boolean encrypt = (options & 0x10) != 0;
        sdm.uid = uid;
        sdm.counter = counter;
        sdm.limit = limit;
        sdm.encrypt = encrypt;
        byte[] rights = DESFireEV3File.range(response, position, 2);
        sdm.rights = rights;
        position += 2;
        byte metaRead = (byte) ((rights[1] >> 4) & 0x0F);
        byte fileRead = (byte) (rights[1] & 0x0F);
        if (uid && metaRead == 0x0E) {
            sdm.uidOffset = DESFireEV3File.range(response, position, 3);
            position += 3;
        }
        if (counter && metaRead == 0x0E) {
            sdm.counterOffset = DESFireEV3File.range(response, position, 3);
            position += 3;
        }
        if (metaRead >= 0x00 && metaRead <= 0x04) {
            sdm.piccDataOffset = DESFireEV3File.range(response, position, 3);
            position += 3;
        }
        if (fileRead != 0x0F) {
            sdm.macInputOffset = DESFireEV3File.range(response, position, 3);
            position += 3;
            if (encrypt) {
                sdm.encryptionOffset = DESFireEV3File.range(response, position, 3);
                position += 3;
                sdm.encryptionLength = DESFireEV3File.range(response, position, 3);
                position += 3;
            }
            sdm.macOffset = DESFireEV3File.range(response, position, 3);
            position += 3;
        }
        if (limit) {
            sdm.counterLimit = DESFireEV3File.range(response, position, 3);
        }
        return sdm;
    }
}
