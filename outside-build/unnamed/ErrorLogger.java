package unnamed;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(String message) {
        Log.e("ErrorLogger", message);
    }
}
