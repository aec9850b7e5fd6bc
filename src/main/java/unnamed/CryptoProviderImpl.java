package unnamed;

/**
 * Byte utility of the card library as CryptoProviderImpl; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface CryptoProviderImpl {
    byte[] reverseBytes(byte[] inputData);
}
