/*
 * Log sink interface the library writes to; each entry carries a level, a tag and a message.
 */
package com.ralvelor.nfclib.interfaces;

/** Log sink of the library. */
public interface ILogger {
    enum LogLevel {
        DEBUG, INFO, WARN, ERROR;

        /**
         * The capitalised and single-letter constants are aliases for the four levels, not extra
         * levels.
         */
        public static final LogLevel Debug = DEBUG;
        public static final LogLevel Info = INFO;
        public static final LogLevel WARNING = WARN;
        public static final LogLevel a = DEBUG;
        public static final LogLevel b = INFO;
        public static final LogLevel c = WARN;
        public static final LogLevel d = ERROR;
    }

    void log(LogLevel level, String tag, String message);
}
