package unnamed;

/**
 * Byte utility of the card library as PrefixedBuilder; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface PrefixedBuilder {
    String decodeString(byte[] bytes);
}
