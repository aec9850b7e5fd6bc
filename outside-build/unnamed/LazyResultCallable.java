/*
 * Callable that wraps one side of a SplitResults in a new ResultHolder on each call: kind 0 takes
 * primary, and any other kind takes secondary.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyResultCallable implements Callable {
    public final int kind;
    public final SplitResults source;

    public LazyResultCallable(SplitResults splitResults, int i) {
        this.kind = i;
        this.source = splitResults;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return new ResultHolder(this.source.primary);
            default:
                return new ResultHolder(this.source.secondary);
        }
    }
}
