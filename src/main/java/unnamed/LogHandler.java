package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Logger of the card library as LogHandler; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface LogHandler {
    void log(ILogger.LogLevel level, String tag, String message);
}
