package unnamed;

import android.util.Log;

/**
 * Trace log of the card library (NTag413DNAHelper): one shared instance that writes a line.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("NfcLib", message);
    }
}
