/*
 * Table observer that forwards invalidations to an observer it holds only weakly, so the wrapper
 * does not keep that observer alive. Once the observer has been collected, the next invalidation
 * hands this wrapper to the tracker's d method instead of forwarding.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Set;

public final class WeakObserverWrapper extends TableObserver {
    public final WeakReference delegateRef;
    public final androidx.room.a tracker;

    public WeakObserverWrapper(androidx.room.a tracker, TrackedObserver observer) {
        super(observer.tables);
        this.tracker = tracker;
        this.delegateRef = new WeakReference(observer);
    }

    @Override
    public final void onInvalidated(Set set) {
        // Fails fast with a NullPointerException on a null set.
        set.getClass();
        TableObserver observer = (TableObserver) this.delegateRef.get();
        if (observer == null) {
            this.tracker.d(this);
        } else {
            observer.onInvalidated(set);
        }
    }
}
