/*
 * Records timestamped trace lines for app events in the background while tracing is switched on by
 * a stored preference. Callers pass an event code and text to logEvent, which puts the time and an
 * event label in front of the text and hands the line to appendLog. appendLog and the start and
 * stop actions each build a task and pass it to writeFile, which launches it in this object's own
 * coroutine scope on the IO dispatcher. The volatile enabled flag is the shared switch: it is read
 * from preferences at construction, changed by setTracingEnabled, and checked before any line is
 * built.
 */
package com.ellavio.admission.di.app_tracing;

import android.content.Context;

import com.ellavio.admission.networking.internet.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineContext;
import unnamed.CoroutineScope;
import unnamed.DispatcherConfig;
import unnamed.DispatchersHolder;
import unnamed.Function2;
import unnamed.IndexChecks;
import unnamed.IoDispatcher;
import unnamed.JobKey;
import unnamed.MutexFactory;
import unnamed.PreferenceStore;
import unnamed.ProfileRepository;
import unnamed.ScopeElement;

public final class AppTracingManager implements CoroutineScope {

    public final Context context;

    public final ProfileRepository profileRepository;

    public final NetworkUtils internetManager;

    /**
     * Volatile because setTracingEnabled writes it without holding the object lock while logEvent
     * and restartIfEnabled read it, so a change made on one thread is seen by the others.
     */
    public volatile boolean enabled;

    public final kotlinx.coroutines.sync.a writeMutex;

    /**
     * Formats only the time of day down to milliseconds, with no date part; SimpleDateFormat keeps
     * mutable state, and its only use here is inside the synchronized logEvent, so calls to format
     * on it happen one at a time.
     */
    public final SimpleDateFormat timeFormat;

    public AppTracingManager(Context context, PreferenceStore encryptedPrefsManager, ProfileRepository profileRepository, NetworkUtils internetManager) {
        this.context = context;
        this.profileRepository = profileRepository;
        this.internetManager = internetManager;
        this.writeMutex = MutexFactory.newMutex();
        this.timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
        // The switch is read under the key "setting_app_tracing" and defaults to false when that
        // key was never stored, so tracing starts off and no start task is queued.
        this.enabled = encryptedPrefsManager.sharedPreferences.getBoolean("setting_app_tracing", false);
        if (enabled) {
            // Tracing that was on in stored preferences is started again as soon as the manager is
            // built, without waiting for setTracingEnabled.
            writeFile(new AppTracingManager$startAppTracing$1(this, null));
        }
    }

    public final synchronized void logEvent(int eventType, String message) {
        String timeStamp;
        // Calling getClass on a null message throws NullPointerException, so null is rejected even
        // when tracing is off, before the enabled check.
        message.getClass();
        if (this.enabled) {
            // Each listed code picks one label; for example, code 3 with message "Save" at
            // 14:03:07.250 becomes "14:03:07.250 | ACTION_CLICK | Save".
            switch (eventType) {
                case 0:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SERVICE_CALL_START | " + message;
                    break;
                case 1:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SERVICE_CALL_END | " + message;
                    break;
                case 2:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SERVICE_CALL_ERROR | " + message;
                    break;
                case 3:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | ACTION_CLICK | " + message;
                    break;
                case 4:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SCREEN_OPEN | " + message;
                    break;
                case 5:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SCREEN_CLOSE | " + message;
                    break;
                case 6:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SETTING_CHANGED | " + message;
                    break;
                case 7:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | EMPLOYEE_LOGIN | " + message;
                    break;
                case 8:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | FRAGMENT_OPEN | " + message;
                    break;
                case 9:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | FRAGMENT_CLOSE | " + message;
                    break;
                case 10:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SOCKET | " + message;
                    break;
                case 11:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | EXCEPTION | " + message;
                    break;
                case 12:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | SCAN_NFC | " + message;
                    break;
                case 14:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | NEW_LAND_SCAN | " + message;
                    break;
                case 15:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | CAMERA_SCAN | " + message;
                    break;
                case 17:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | MODES_SUPPORTED | " + message;
                    break;
                case 18:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | DATALOGIC_SCAN | " + message;
                    break;
                case 19:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | ZEBRA_SCAN | " + message;
                    break;
                // Every code not listed above, including 13, 16 and any negative value, lands here
                // and gets the CARD_NUMBER label.
                default:
                    timeStamp = timeFormat.format(new Date());
                    message = timeStamp + " | CARD_NUMBER | " + message;
                    break;
            }
            // Only reached while enabled is true, so no line is queued while tracing is off.
            appendLog(message);
        }
    }

    public final synchronized void appendLog(String string) {
        // Builds the add task for the given text and passes it to writeFile; nothing is prefixed
        // here, so text passed straight to appendLog is queued without logEvent's time and label.
        writeFile(new AppTracingManager$addLogAsync$1(string, null));
    }

    public final void setTracingEnabled(boolean enabled) {
        // The flag is set before the task is queued, so logEvent calls made right after this see
        // the new state whether or not the start or stop task has run yet.
        this.enabled = enabled;
        if (enabled) {
            writeFile(new AppTracingManager$startAppTracing$1(this, null));
        } else {
            writeFile(new AppTracingManager$stopAppTracing$1(2, null));
        }
    }

    /**
     * Queues a fresh start task only when tracing is on; when it is off nothing happens, unlike
     * setTracingEnabled(false), which queues a stop task.
     */
    public final void restartIfEnabled() {
        if (this.enabled) {
            writeFile(new AppTracingManager$startAppTracing$1(this, null));
        }
    }

    /**
     * Wraps the given task together with this manager in a writeFile$1 task and launches it in
     * this scope on IoDispatcher.INSTANCE, so start, stop and add tasks all go through this one
     * launch path.
     */
    public final void writeFile(Function2 function2) {
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        CoroutineBuilders.launch(this, IoDispatcher.INSTANCE, null, new AppTracingManager$writeFile$1(this, function2, null), 2);
    }

    /**
     * Returns a context built fresh on each call by combining IoDispatcher.INSTANCE with a new
     * ScopeElement keyed by JobKey.KEY; no context is kept in a field.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        DispatcherConfig defaultDispatcher = DispatchersHolder.DEFAULT;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        JobKey key = JobKey.KEY;
        ScopeElement element = new ScopeElement(key);
        return IndexChecks.combine(dispatcher, element);
    }
}
