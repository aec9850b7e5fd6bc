/*
 * Forwards each delivered result to the Listener currently held in a shared AtomicReference, or
 * reports an error when the reference is still empty.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredDispatcher extends Listener {
    public final AtomicReference pendingRef;

    public DeferredDispatcher(AtomicReference pendingRef) {
        super();
        this.pendingRef = pendingRef;
    }

    @Override
    public final void deliver(Object result) {
        // The reference is read on every call, so a listener stored later is picked up.
        Listener listener = (Listener) this.pendingRef.get();
        if (listener != null) {
            listener.deliver(result);
        } else {
            ErrorReporter3.report("Operation cannot be started before fragment is in created state");
        }
    }
}
