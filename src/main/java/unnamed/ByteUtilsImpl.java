package unnamed;

/**
 * Byte utility of the card library as ByteUtilsImpl; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteUtilsImpl {
    int bytesToLong(byte[] input);
    byte[] concatAll(byte[]... byteArrays);
    byte[] concatBytesTail(byte[] targetBytes, byte[] sourceBytes);
    String decodeString(byte[] bytes);
    byte[] intToBytes(int value, int length);
    byte[] reverseBytes(byte[] inputData);
}
