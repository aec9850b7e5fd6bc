/*
 * Executor whose behaviour depends on kind: 2 starts a new thread for each task, 3 posts to the
 * handler from MainThreadHandler.get(), and every other value runs the task on the caller's
 * thread. That last group includes the shared kind 1 and kind 5 instances and the lazily built
 * kind 0 instance.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public static final DispatchExecutor immediateExecutor = new DispatchExecutor(1);
    public static volatile DispatchExecutor instance;
    public static final DispatchExecutor inlineExecutor = new DispatchExecutor(5);
    public final int kind;

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }

    /**
     * Double-checked locking: the volatile field lets the fast path skip the lock once the
     * instance is set, and the second check stops two threads from both creating one.
     */
    public static DispatchExecutor getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (DispatchExecutor.class) {
            if (instance == null) {
                instance = new DispatchExecutor(0);
            }
        }
        return instance;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.run();
                return;
            case 1:
                runnable.run();
                return;
            case 2:
                // A fresh thread per task with no pooling, so tasks may run in parallel and finish
                // in any order.
                new Thread(runnable).start();
                return;
            case 3:
                MainThreadHandler.get().post(runnable);
                return;
            case 4:
                runnable.run();
                return;
            case 5:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
