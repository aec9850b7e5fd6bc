package unnamed;

/**
 * Byte utility of the card library as ByteUtility; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteUtility {
    byte[] concatAll(byte[]... byteArrays);
    String decodeDefault(byte[] data);
    String decodeString(byte[] bytes);
    byte[] intToBytes(int value, int length);
    byte[] reverseBytes(byte[] inputData);
}
