package unnamed;

/**
 * Byte utility of the card library as DefaultByteFormatter; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface DefaultByteFormatter {
    String format(byte[] bytes);
}
