package com.ralvelor.nfclib.desfire;

import unnamed.CacheHolder;
import unnamed.CryptoProvider;
import unnamed.SslPlatform;

/**
 * Read helper of NTAG424DNAImpl: splits reads that exceed the per-command limit, 239 bytes with
 * authentication and 247 without, as NTAG424DNATTHelper (whose readDataWithCommModeAndAccessRightsHelper
 * it uses) does for the TT tag; readDataHelper here takes any file settings.
 */
class NTAG424DNAHelper extends NTAG424DNATTHelper {

    public NTAG424DNAHelper(CacheHolder cacheHolder) {
        super(cacheHolder);
    }

    /**
     * Oversized or zero-length reads always issue exactly two commands. Authenticated, a length of
     * 300 reads 239 bytes at the given offset and then 61 at offset + 239. A length of 0 reads 239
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
                offset += 239;
                ++chunk;
            }
        } else if (false == authenticated && (length > 247 || length == 0)) {
            int chunk = 0;

            for (int chunkLength = 247; chunk < 2; chunkLength = length != 0 ? length - 247 : 8) {
                CryptoProvider provider = CacheHolder.getCache();
                data = ((SslPlatform) provider).concatAll(new byte[][]{data, (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, chunkLength, fileSettings))});
                offset += 247;
                ++chunk;
            }
        } else {
            data = (byte[]) MIFAREPrimeCommandController.INS.executeCommand(new MFPReadDataCommand((byte) fileNo, offset, length, fileSettings));
        }

        return data;
    }
}
