package unnamed;

/**
 * Byte utility of the card library as DefaultUtility; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface DefaultUtility {
    byte[] concatAll(byte[]... byteArrays);
    String decodeString(byte[] bytes);
}
