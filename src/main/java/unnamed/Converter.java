package unnamed;

/**
 * Byte utility of the card library as Converter; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface Converter {
}
