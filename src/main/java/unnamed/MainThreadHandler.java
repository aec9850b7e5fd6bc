package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holder of the main-thread Handler that DispatchExecutor posts to.
 */
public final class MainThreadHandler {
    private static volatile Handler mainHandler;

    private MainThreadHandler() {
    }

    public static Handler get() {
        if (mainHandler == null) {
            synchronized (MainThreadHandler.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
