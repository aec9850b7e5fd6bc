package unnamed;

import java.util.concurrent.Future;

/**
 * Runnable whose kind is its role; kind 12 (FutureUtils.propagate) cancels the future.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Future) target).cancel(true);
    }
}
