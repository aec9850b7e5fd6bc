package unnamed;

/**
 * Byte utility of the card library as DataConverter; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface DataConverter {
    String decodeDefault(byte[] data);
    String decodeString(byte[] bytes);
}
