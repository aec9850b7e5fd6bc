/*
 * Passes the library's error logs to Android's Log.e with the throwable attached.
 */
package com.ralvelor.nfclib.utils;

import android.util.Log;

/** The card library's log calls. */
public final class NxpLogUtils {

    private NxpLogUtils() {
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
