package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Holder of the main-thread Handler that DispatchExecutor posts to.
 */
public final class qu3 {
    private static volatile Handler mainHandler;

    private qu3() {
    }

    public static Handler i() {
        if (mainHandler == null) {
            synchronized (qu3.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }
}
