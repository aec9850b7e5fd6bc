package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A future over a list of results; the completer is attached once.
 */
public class FutureList {
    public CallbackToFutureAdapter.Completer completer;
}
