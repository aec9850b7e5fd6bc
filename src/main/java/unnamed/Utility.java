package unnamed;

/**
 * Byte utility of the card library as Utility; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface Utility {
}
