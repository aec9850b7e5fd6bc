/*
 * Attaches lifecycle reporting to a platform activity and forwards lifecycle events to the
 * activity's own registry when it has one.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import androidx.lifecycle.Lifecycle$Event;

public abstract class LifecycleDispatcher {
    public static void ensureReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ReportingFragment.Callbacks) null).Companion.getClass();
            LifecycleCallbacksInstaller.install(activity);
        }
        FragmentManager manager = activity.getFragmentManager();
        // The tag lookup keeps repeated calls from adding a second reporting fragment.
        // executePendingTransactions then runs the add at once instead of on a later main-loop
        // pass.
        if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new ReportingFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            manager.executePendingTransactions();
        }
    }

    public static void dispatchLifecycleEvent(Activity activity, Lifecycle$Event event) {
        // A null event throws NullPointerException here before any check. An activity that doesn't
        // implement ErrorDialogHost, or that returns a null registry, drops the event.
        event.getClass();
        if (activity instanceof ErrorDialogHost) {
            EventRegistry registry = ((ErrorDialogHost) activity).getLifecycleRegistry();
            if (registry != null) {
                registry.handleEvent(event);
            }
        }
    }
}
