package unnamed;

import com.ellavio.admission.ui.auth.activity.view.AuthActivity;

public final class OneShotActivityObserver implements LifecycleCallbacks {
    public final ActivityLifecycle $lifecycle;
    public final AuthActivity this$0;

    public OneShotActivityObserver(ActivityLifecycle lifecycle, AuthActivity authActivity) {
        this.$lifecycle = lifecycle;
        this.this$0 = authActivity;
    }

    @Override
    public final void onDestroy(LifecycleSource source) {
    }

    @Override
    public final void onPause(LifecycleSource source) {
    }

    @Override
    public final void onResume(LifecycleSource source) {
    }

    @Override
    public final void onStart(LifecycleSource source) {
    }

    @Override
    public final void onStop(LifecycleSource source) {
    }

    @Override
    public final void onFirstEvent(LifecycleSource source) {
        this.$lifecycle.removeObserver(this);
        int stable = AuthActivity.$stable;
        this.this$0.setupNavigation();
    }
}
