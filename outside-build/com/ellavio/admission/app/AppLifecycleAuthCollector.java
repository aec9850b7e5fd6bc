/*
 * Collects a boolean flow and, on each true value, starts authentication by launching
 * AppLifecycleObserver$startAuthentication$1 in the app lifecycle's coroutine scope; false values
 * are ignored. The launched Job is stored on the observer, and that stored Job is what stops this
 * collector from starting a second check while one is still active.
 */
package com.ellavio.admission.app;

import unnamed.Continuation;
import unnamed.CoroutineBuilders;
import unnamed.ErrorDialogHost;
import unnamed.FlowCollector;
import unnamed.Job;
import unnamed.Unit;

public final class AppLifecycleAuthCollector implements FlowCollector {

    public final AppLifecycleObserver observer;

    public final ErrorDialogHost errorDialogHost;

    public AppLifecycleAuthCollector(AppLifecycleObserver observer, ErrorDialogHost errorDialogHost) {
        this.observer = observer;
        this.errorDialogHost = errorDialogHost;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Start authentication when the flag becomes true and no check is currently running
        if ((Boolean) value) {
            AppLifecycleObserver lifecycleObserver = this.observer;
            Job blockCheckJob = lifecycleObserver.blockCheckJob;
            // A null job means none was launched yet; an inactive one has finished or been
            // cancelled, so it can be replaced.
            if (blockCheckJob == null || !blockCheckJob.isActive()) {
                lifecycleObserver.blockCheckJob = CoroutineBuilders.launch(androidx.lifecycle.a.a(AppLifecycleObserver.getAppLifecycle()), null, null, new AppLifecycleObserver$startAuthentication$1(lifecycleObserver, null), 3);
            }
        }
        // Returns at once without suspending, so emission never waits for the launched check.
        return Unit.INSTANCE;
    }
}
