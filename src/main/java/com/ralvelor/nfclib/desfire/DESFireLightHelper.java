package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.SslPlatform;

/**
 * Helper of DESFireLightImpl: parses a GetFileSettings response and splits reads that exceed the
 * per-command limit (239 bytes with authentication, 247 without), as NTAG424DNATTHelper does.
 */
class DESFireLightHelper {

    public DESFireLightHelper(CacheHolder cacheHolder) {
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
            dataSettings.setFileSize(toInt(response, 4, 3));
            return dataSettings;
        }
        if (fileType == MFPDESFireFile.FileType.VALUE_FILE) {
            return new MFPDESFireFile.ValueFileSettings(commMode, read, write, readWrite, change,
                    toInt(response, 4, 4), toInt(response, 8, 4), toInt(response, 12, 4), (response[16] & 0x01) == 0x01);
        }
        return new MFPDESFireFile.FileSettings(fileType, commMode, read, write, readWrite, change);
    }

    // Reads length bytes at offset, least significant byte first.
    private static int toInt(byte[] data, int offset, int length) {
        int value = 0;
        for (int index = length - 1; index >= 0; index--) {
            value = (value << 8) | (data[offset + index] & 0xFF);
        }
        return value;
    }

    /**
     * Oversized or zero-length reads always issue exactly two commands. Authenticated, a length of
     * 300 reads 239 bytes at the given offset and then 61 at offset 239. A length of 0 reads 239
     * and then 16, which is 255 bytes in total; unauthenticated it reads 247 and then 8.
     */
    public byte[] readDataHelper(int fileNo, int length, int offset, MFPDESFireFile.FileSettings fileSettings) {
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] data = null;
        if (true == authenticated && (length > 239 || length == 0)) {
            int chunk = 0;

            for (int chunkLength = 239; chunk < 2; chunkLength = length != 0 ? length - 239 : 16) {
                CryptoProvider provider = CacheHolder.getCache();
                // data is null on the first pass, and each chunk is appended in the order it was
                // read.
                data = ((SslPlatform) provider).concatAll(new byte[][]{data, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, fileSettings))});
                offset = 239;
                ++chunk;
            }
        } else if (false == authenticated && (length > 247 || length == 0)) {
            int chunk = 0;

            for (int chunkLength = 247; chunk < 2; chunkLength = length != 0 ? length - 247 : 8) {
                CryptoProvider provider = CacheHolder.getCache();
                data = ((SslPlatform) provider).concatAll(new byte[][]{data, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, fileSettings))});
                offset = 247;
                ++chunk;
            }
        } else {
            data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, fileSettings));
        }

        return data;
    }

    /**
     * Same chunking as readDataHelper, but each command carries the given communication mode,
     * access-right bytes and file size instead of the file settings.
     */
    public byte[] readDataWithCommModeAndAccessRightsHelper(int fileNo, int length, int offset, MFPCard.CommunicationMode commMode, byte accessRightsFirst, byte accessRightsSecond, int fileSize) {
        boolean authenticated = MFPSecureMessagingManager.getIns().isAuthenticated();
        byte[] data = null;
        if (true == authenticated && (length > 239 || length == 0)) {
            int chunk = 0;

            for (int chunkLength = 239; chunk < 2; chunkLength = length != 0 ? length - 239 : 16) {
                CryptoProvider provider = CacheHolder.getCache();
                data = ((SslPlatform) provider).concatAll(new byte[][]{data, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, commMode, accessRightsFirst, accessRightsSecond, fileSize))});
                offset = 239;
                ++chunk;
            }
        } else if (false == authenticated && (length > 247 || length == 0)) {
            int chunk = 0;

            for (int chunkLength = 247; chunk < 2; chunkLength = length != 0 ? length - 247 : 8) {
                CryptoProvider provider = CacheHolder.getCache();
                data = ((SslPlatform) provider).concatAll(new byte[][]{data, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, commMode, accessRightsFirst, accessRightsSecond, fileSize))});
                offset = 247;
                ++chunk;
            }
        } else {
            data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, commMode, accessRightsFirst, accessRightsSecond, fileSize));
        }

        return data;
    }
}
