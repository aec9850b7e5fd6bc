package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Trace log of the card library (DESFireEV3C, MIFAREIdentity): one shared instance that writes a line.
 */
public final class Logger5 {
    private static final Logger5 INSTANCE = new Logger5();
    /** Flow counters of the callers' opaque predicates. */
    public static int writeCounter;
    public static int readCounter;
    /** The context the card reader hands the log when it is initialised. */
    public Context context;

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
