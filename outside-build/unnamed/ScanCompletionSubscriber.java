/*
 * Never reports itself cancelled; on an error it just runs its completion callback, so a failure
 * ends the wait like a normal finish.
 */
package unnamed;

public final class ScanCompletionSubscriber extends CancellableBase {
    public final CompletionCallback callback;

    public ScanCompletionSubscriber(CompletionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onError(Throwable error) {
        this.callback.complete();
    }
}
