package unnamed;

import java.util.concurrent.Executor;

/**
 * One entry of a list of executors: the executor it wraps.
 */
public final class ExecutorEntry {
    public final Executor executor;

    public ExecutorEntry(Executor executor) {
        this.executor = executor;
    }
}
