package unnamed;

/**
 * Byte utility of the card library as ByteFormatter (hex text of bytes); SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteFormatter {
    String formatBytes(byte[] bytes);
    String toHexString(byte[] bytes);
    String decodeString(byte[] bytes);
}
