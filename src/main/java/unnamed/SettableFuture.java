package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * Future that its completer (FutureUtils.nonCancellationPropagating) completes; cancelling it
 * completes the completer's cancellation future.
 */
public final class SettableFuture extends AbstractResolvableFuture {
    public final androidx.concurrent.futures.b completer;

    public SettableFuture(androidx.concurrent.futures.b completer) {
        this.completer = completer;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }

    @Override
    protected void afterDone() {
        if (isCancelled() && completer.c != null) {
            completer.c.set(null);
        }
    }
}
