/*
 * Tap counter for a view: the first tap of each series launches a coroutine job in scope, and the
 * fifth tap resets the count so the next tap starts a new series.
 */
package com.ellavio.admission.utils;

import android.view.View;

import unnamed.CoroutineBuilders;
import unnamed.DispatchFunction2;
import unnamed.LoggingErrorHandler;
import unnamed.av1;
import unnamed.cn1;

// Calls the listener once the view has been tapped five times.
public final class ActivationClickListener implements View.OnClickListener {

    public final av1 scope;
    public final DispatchFunction2 listener;
    public int tapCount;
    public LoggingErrorHandler job;
    public boolean activated;

    public ActivationClickListener(av1 scope, DispatchFunction2 listener) {
        this.scope = scope;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException on a null view before any state changes.
        view.getClass();

        if (tapCount == 0) {
            activated = false;
            job = CoroutineBuilders.launch(scope, null, null, new ActivationClickListener$onClick$1(this, null), 3);
        }

        tapCount++;

        // Example: taps one to four leave tapCount at 4, the fifth makes it 5, so it drops to 0
        // and f(null) is called on the stored job before the listener runs.
        if (!activated && tapCount >= 5) {
            tapCount = 0;
            activated = true;
            cn1 localJob = job;
            if (localJob != null)
                localJob.f(null);
            listener.apply(view);
        }
    }
}
