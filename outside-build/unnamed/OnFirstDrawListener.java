/*
 * Runs an action once, on the first draw of a given view, posting it to the front of the main
 * thread's queue after adding a layout listener for that view.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class OnFirstDrawListener implements ViewTreeObserver.OnDrawListener {
    public final FirstDrawAction action;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AtomicReference viewRef;

    public OnFirstDrawListener(View view, FirstDrawAction action) {
        this.viewRef = new AtomicReference(view);
        this.action = action;
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        // getAndSet(null) hands the view only to the first call, even if calls race; every later
        // draw sees null and returns.
        View view = (View) this.viewRef.getAndSet(null);
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new FirstDrawLayoutListener(this, view));
        // Posting at the front makes the action run before messages already waiting on the main
        // looper.
        this.mainHandler.postAtFrontOfQueue(this.action);
    }
}
