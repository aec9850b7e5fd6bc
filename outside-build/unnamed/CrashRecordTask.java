package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.concurrent.Callable;

/**
 * Records one uncaught exception of the thread at the given time.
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
