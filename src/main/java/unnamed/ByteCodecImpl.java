package unnamed;

/**
 * Byte utility of the card library as ByteCodecImpl; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ByteCodecImpl {
    byte[] concatAll(byte[]... byteArrays);
    byte[] intToBytes(int value, int length);
    byte[] reverseBytes(byte[] inputData);
}
