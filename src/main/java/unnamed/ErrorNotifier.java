package unnamed;

import android.util.Log;

/**
 * Warning sink of the card library (DESFireEV3C): the caller goes on and returns null after it.
 */
public final class ErrorNotifier {
    private ErrorNotifier() {
    }

    public static void warn(String message) {
        Log.w("NfcLib", message);
    }
}
