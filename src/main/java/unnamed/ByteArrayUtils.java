package unnamed;

/**
 * Byte utility of the card library as ByteArrayUtils; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteArrayUtils {
    int bytesToLong(byte[] input);
    byte[] concatAll(byte[]... byteArrays);
}
