package unnamed;

import android.util.Log;

/**
 * Log facade of the app-side NFC stack (NfcCardReader, SecurePrefs, NfcCardDetector, ClassicSession,
 * StringTable). The no-argument calls are log statements whose message was stripped from the build;
 * they write nothing.
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void init() {
    }

    public static void debug() {
    }

    public static void trace() {
    }

    public static void error() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
