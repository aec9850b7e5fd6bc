package unnamed;

/**
 * Byte utility of the card library as HexFormatter; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface HexFormatter {
    String format(byte[] bytes);
}
