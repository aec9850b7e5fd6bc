package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Logger of the card library as LibraryLogger; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface LibraryLogger {
    void log(ILogger.LogLevel level, String tag, String message);
}
