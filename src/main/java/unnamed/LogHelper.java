package unnamed;

import com.ralvelor.nfclib.interfaces.ILogger;

/**
 * Log-message helpers of the card library (outlined StringBuilder steps around its hidden strings).
 */
public final class LogHelper {
    private LogHelper() {
    }

    /** Appends the text and hands out the shared utility for the bytes that follow. */
    public static SslPlatform appendMessage(StringBuilder builder, String text) {
        builder.append(text);
        return CacheHolder.getCache();
    }

    /** Appends the communication settings and writes the line to the logger. */
    public static void appendAndLog(Object comSettings, StringBuilder builder, LogWriter logger, ILogger.LogLevel level, String tag) {
        logger.log(level, tag, builder.append(comSettings).toString());
    }
}
