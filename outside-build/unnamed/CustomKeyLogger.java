/*
 * Records Crashlytics custom keys. Each value is written asynchronously on the background worker.
 */
package unnamed;

import com.ellavio.admission.di.firebase.enums.CustomKey;

public final class CustomKeyLogger {

    public final vy0 crashlytics;

    public CustomKeyLogger(vy0 crashlytics) {
        crashlytics.getClass();
        this.crashlytics = crashlytics;
    }

    public final void setCustomKey(CustomKey customKey, String value) {
        // Throws NullPointerException for a null value before any work is queued.
        value.getClass();
        String keyName = customKey.toString();
        CrashReportingCore core = this.crashlytics.a;
        // Submitted rather than run here, so the key may not be recorded yet when this returns.
        core.workers.background.submit(new ListenerNotifier(core, keyName, value, 3));
    }
}
