package unnamed;

/**
 * Byte utility of the card library as ByteUtilityImpl; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteUtilityImpl {
    byte[] concatAll(byte[]... byteArrays);
}
