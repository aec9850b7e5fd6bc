package unnamed;

import android.util.Log;

/**
 * Trace log of the card library (DESFireEV3C, MIFAREIdentity): one shared instance that writes a line.
 */
public final class Logger5 {
    private static final Logger5 INSTANCE = new Logger5();

    public static Logger5 getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("NfcLib", message);
    }

    public void logEvent(String message) {
        log(message);
    }
}
