package unnamed;

/**
 * Byte utility of the card library as UtilityImpl; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface UtilityImpl {
    byte[] appendByte(byte[] source, byte value);
    byte[] concatAll(byte[]... byteArrays);
    String decodeString(byte[] bytes);
    byte[] intToBytes(int value, int length);
    byte[] prependByte(byte value, byte[] data);
}
