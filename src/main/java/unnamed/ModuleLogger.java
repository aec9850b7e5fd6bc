package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Logger of the card library as ModuleLogger; SslPlatform, the merged utility that CacheHolder.getCache() hands out, implements it.
 */
public interface ModuleLogger {
    void log(ILogger.LogLevel level, String tag, String message);
}
