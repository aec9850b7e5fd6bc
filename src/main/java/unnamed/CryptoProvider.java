package unnamed;

/**
 * Byte utility of the card library as CryptoProvider; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface CryptoProvider {
    /** The shared utility, as CacheHolder.getCache() gives it (NTag413DNAHelper). */
    static SslPlatform getCache() {
        return CacheHolder.getCache();
    }

    byte[] appendByte(byte[] source, byte value);
    byte[] concatAll(byte[]... byteArrays);
    int crc32(byte[] data);
    byte[] intToBytes(int value, int length);
    byte[] xorBytes(byte[] src1, byte[] src2);
}
