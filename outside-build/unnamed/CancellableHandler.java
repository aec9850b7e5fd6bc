/*
 * Links a Continuation to its job: a child's cancellation cause goes to the job's childCancelled,
 * and cancelWith reports the parent job to the continuation.
 */
package unnamed;

public final class CancellableHandler extends CancellableBase implements ChildJob {
    public final Continuation continuation;

    public CancellableHandler(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isCancellationCause(Throwable th) {
        return getJob().childCancelled(th);
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final void cancelWith(Throwable th) {
        // The throwable is dropped here; only the job reaches the continuation.
        this.continuation.parentCancelled(getJob());
    }
}
