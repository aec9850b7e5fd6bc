package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Callable;

/**
 * The crash record task that TaggedDelegate.recordCrash submits to the controller's common worker:
 * the uncaught exception of the thread, the time it happened and the settings in force. Writing
 * the crash report is the controller's; this task only carries the values and completes.
 */
public class CrashRecordTask implements Callable<Task<Void>> {
    public final com.google.firebase.crashlytics.internal.common.a controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsProvider settings;

    public CrashRecordTask(com.google.firebase.crashlytics.internal.common.a controller, long timestamp, Throwable throwable, Thread thread, SettingsProvider settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Task<Void> call() {
        return Tasks.forResult(null);
    }
}
