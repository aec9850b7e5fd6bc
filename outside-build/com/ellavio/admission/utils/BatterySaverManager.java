/*
 * Runs a battery-saver coroutine job tied to the host screen's lifecycle. onResume registers for
 * preference changes, reads the battery-saver flag and, in CAMERA mode, starts the job; onPause
 * unregisters and, in CAMERA mode, cancels it without restarting. startBatterySaver and
 * resetBatterySaver both drop any running job first, so the manager keeps at most one job
 * reference. resetBatterySaver also reports false through stateCallback, and the preference
 * listener only refreshes the flag.
 */
package com.ellavio.admission.utils;

import android.content.SharedPreferences;

import com.ellavio.admission.googlevision.ScanMode;

import unnamed.CoroutineBuilders;
import unnamed.ErrorDialogHost;
import unnamed.LoggingErrorHandler;
import unnamed.PreferencesHolder;
import unnamed.SettingsLifecycleHandler;
import unnamed.UnaryCallback;
import unnamed.av1;
import unnamed.cn1;
import unnamed.e12;
import unnamed.kv1;
import unnamed.sk1;

public final class BatterySaverManager implements SettingsLifecycleHandler, SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferencesHolder settings;
    /**
     * Supplies the lifecycle scope for the job; while null, startBatterySaver launches nothing.
     */
    public kv1 owner;
    public UnaryCallback stateCallback;
    /**
     * Set to CAMERA in the constructor; the resume and pause hooks only start or cancel the job
     * while the mode is CAMERA.
     */
    public ScanMode mode;
    public LoggingErrorHandler job;
    public boolean batterySaverEnabled;

    public BatterySaverManager(PreferencesHolder settings) {
        settings.getClass();
        this.settings = settings;
        this.mode = ScanMode.CAMERA;
    }

    @Override
    public void onStart(ErrorDialogHost errorDialogHost) {

    }

    @Override
    public void onResume(ErrorDialogHost errorDialogHost) {
        // Registering before the read means any change made after this point reaches
        // onSharedPreferenceChanged.
        settings.setListenerRegistered(true, this);
        // A missing key reads as true here.
        batterySaverEnabled = settings.preferences.getBoolean("setting_battery_saver_mode", true);
        if (mode == ScanMode.CAMERA) {
            startBatterySaver();
        }
    }

    @Override
    public void onPause(ErrorDialogHost errorDialogHost) {
        // While unregistered, flag changes are missed until the next onResume reads the preference
        // again.
        settings.setListenerRegistered(false, this);
        if (mode == ScanMode.CAMERA) {
            // Passing false keeps the job from being relaunched while the screen is paused.
            resetBatterySaver(false);
        }
    }

    @Override
    public void onStop(ErrorDialogHost errorDialogHost) {

    }

    @Override
    public void onCreate(ErrorDialogHost errorDialogHost) {

    }

    @Override
    public void onDestroy(ErrorDialogHost errorDialogHost) {

    }

    /**
     * Drops any earlier job through f(null) before deciding whether to launch a new one.
     */
    public void startBatterySaver() {
        cn1 job = this.job;
        if (job != null) {
            job.f(null);
        }
        this.job = null;

        // Needs both the preference and an owner; otherwise the manager is left with no job. The
        // flag is read on resume and otherwise changes through a preference event seen while registered.
        if (batterySaverEnabled && owner != null) {
            kv1 lifecycleOwner = owner;
            av1 lifecycleScope = androidx.lifecycle.a.a(lifecycleOwner);
            this.job = CoroutineBuilders.launch(lifecycleScope, e12.a_3, null, new BatterSaverManager$startBatterySaver$1(this, null), 2);
        }
    }

    public void resetBatterySaver(boolean restart) {
        cn1 job = this.job;
        if (job != null) {
            job.f(null);
        }
        this.job = null;

        UnaryCallback stateCallback = this.stateCallback;
        if (stateCallback != null) {
            // Reports false on every reset, even when there was no job to cancel.
            stateCallback.invoke(false);
        }

        if (restart) {
            startBatterySaver();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (sk1.a(str, "setting_battery_saver_mode")) {
            // Only the flag changes here, and a missing key reads as false. The running job is
            // neither stopped nor started; the new value takes effect on the next
            // startBatterySaver call.
            batterySaverEnabled = settings.preferences.getBoolean("setting_battery_saver_mode", false);
        }
    }
}
