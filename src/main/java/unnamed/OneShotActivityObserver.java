/*
 * A lifecycle observer that acts once. On the first create event it unregisters itself and then
 * calls setupNavigation on the AuthActivity; every other event is ignored.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ellavio.admission.ui.auth.activity.view.AuthActivity;

public final class OneShotActivityObserver implements DefaultLifecycleObserver {
    public final Lifecycle $lifecycle;
    public final AuthActivity this$0;

    public OneShotActivityObserver(Lifecycle lifecycle, AuthActivity authActivity) {
        this.$lifecycle = lifecycle;
        this.this$0 = authActivity;
    }

    @Override
    public final void onDestroy(LifecycleOwner source) {
    }

    @Override
    public final void onPause(LifecycleOwner source) {
    }

    @Override
    public final void onResume(LifecycleOwner source) {
    }

    @Override
    public final void onStart(LifecycleOwner source) {
    }

    @Override
    public final void onStop(LifecycleOwner source) {
    }

    @Override
    public final void onCreate(LifecycleOwner source) {
        // Removing the observer before the call means a later create event on the same lifecycle
        // never triggers setupNavigation again.
        this.$lifecycle.removeObserver(this);
        this.this$0.setupNavigation();
    }
}
