package unnamed;

import android.os.Handler;

/**
 * Wraps the handler that session callbacks are posted on.
 */
public class HandlerWrapper {
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }
}
