package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Logger and byte utility of the card library as LogWriter; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface LogWriter {
    void log(ILogger.LogLevel level, String tag, String message);
    void write(ILogger.LogLevel level, String tag, String message);
    byte[] concatAll(byte[]... byteArrays);
    String decodeString(byte[] bytes);
    String toHexString(byte[] bytes);
}
