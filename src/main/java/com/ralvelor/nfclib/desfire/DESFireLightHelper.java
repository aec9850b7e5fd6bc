package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;

/**
 * Helper of DESFireLightImpl: parses a GetFileSettings response; the chunked reads (239 bytes with
 * authentication, 247 without) are NTAG424DNAHelper's and NTAG424DNATTHelper's.
 */
class DESFireLightHelper extends NTAG424DNAHelper {

    public DESFireLightHelper(CacheHolder cacheHolder) {
        super(cacheHolder);
    }

    /**
     * Parses the GetFileSettings response: file type, file option (communication mode), the two
     * access-right bytes (read-write and change, then read and write, one nibble each, the layout
     * MFPDESFireFile.FileSettings.toByteArray writes), then the type's own fields, multi-byte
     * values least significant byte first. Data files: 3-byte size. Value files: lower limit,
     * upper limit and limited-credit value (4 bytes each), then the limited-credit flag (bit 0).
     * Record and Transaction MAC files carry only the common part.
     */
    public MFPDESFireFile.FileSettings getFileSettings(byte[] response) {
        MFPDESFireFile.FileType fileType = MFPDESFireFile.FileType.get(response[0]);
        MFPCard.CommunicationMode commMode = MFPCardHelper.getCommunicationModeForFile(response[1]);
        byte readWrite = (byte) ((response[2] >> 4) & 0x0F);
        byte change = (byte) (response[2] & 0x0F);
        byte read = (byte) ((response[3] >> 4) & 0x0F);
        byte write = (byte) (response[3] & 0x0F);
        if (fileType == MFPDESFireFile.FileType.DATA_FILE) {
            MFPDESFireFile.DataFileSettings dataSettings = new MFPDESFireFile.DataFileSettings(commMode, read, write,
                    readWrite, change);
            dataSettings.setFileSize(DESFireEV3File.fromLittleEndian(response, 4, 3));
            return dataSettings;
        }
        if (fileType == MFPDESFireFile.FileType.VALUE_FILE) {
            return new MFPDESFireFile.ValueFileSettings(commMode, read, write, readWrite, change,
                    DESFireEV3File.fromLittleEndian(response, 4, 4), DESFireEV3File.fromLittleEndian(response, 8, 4),
                    DESFireEV3File.fromLittleEndian(response, 12, 4), (response[16] & 0x01) == 0x01);
        }
        return new MFPDESFireFile.FileSettings(fileType, commMode, read, write, readWrite, change);
    }
}
