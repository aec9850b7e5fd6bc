package unnamed;

/**
 * Byte utility of the card library as ByteArrayFormatter; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteArrayFormatter {
    String format(byte[] bytes);
}
