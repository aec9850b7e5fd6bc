package com.ellavio.admission.utils;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.util.LinkedHashMap;

import unnamed.AppProcessLifecycle;
import unnamed.CoroutineBuilders;
import unnamed.CrashReportingCore;
import unnamed.CustomKeyLogger;
import unnamed.ErrorDialogHost;
import unnamed.FeedbackInitializer;
import unnamed.HasValue;
import unnamed.HashUtils;
import unnamed.MutexFactory;
import unnamed.RecordExceptionTask;
import unnamed.SchedulerFactory;
import unnamed.SettingsLifecycleHandler;
import unnamed.jb0;

public final class FeedbackManager implements SettingsLifecycleHandler {
    public final Context context;
    public final jb0 scope;
    public final CustomKeyLogger errorReporter;
    public final kotlinx.coroutines.sync.a mutex;
    public final HasValue soundPool;
    public final LinkedHashMap<Integer, Integer> soundIds;
    public final HasValue audioAttributes;
    public final Vibrator vibrator;

    public FeedbackManager(Context context, jb0 scope, CustomKeyLogger errorReporter) {
        this.context = context;
        this.scope = scope;
        this.errorReporter = errorReporter;
        this.mutex = MutexFactory.create();
        // Sound pool and audio attributes are built on first use, so onDestroy can tell whether a
        // pool exists.
        this.soundPool = kotlin.a.a(new FeedbackInitializer(this, 0));
        this.soundIds = new LinkedHashMap<>();
        this.audioAttributes = kotlin.a.a(new FeedbackInitializer(this, 1));
        Object systemService;
        // From API 31 the vibrator comes from VibratorManager; older versions use the vibrator
        // service directly.
        if (Build.VERSION.SDK_INT >= 31) {
            systemService = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            systemService.getClass();
            systemService = ((VibratorManager) systemService).getDefaultVibrator();
        } else {
            systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
            systemService.getClass();
            systemService = (Vibrator) systemService;
        }
        // Fails with a NullPointerException here if the device gives no vibrator, rather than on
        // first vibration.
        systemService.getClass();
        this.vibrator = (Vibrator) systemService;
        // Registered with the process lifecycle, so onDestroy runs when the process lifecycle is
        // destroyed.
        AppProcessLifecycle.INSTANCE.registry.addObserver(this);
    }

    public static void vibrateShort(FeedbackManager manager) {
        Vibrator vibrator = manager.vibrator;
        if (Build.VERSION.SDK_INT >= 26) {
            // One 200 ms pulse at the default amplitude (-1).
            vibrator.vibrate(VibrationEffect.createOneShot(200, -1));
        } else {
            vibrator.vibrate(200);
        }
    }

    public static void vibratePattern(FeedbackManager manager) {
        // Waits 0 ms, then 500 ms on, 200 ms off and 500 ms on, about 1200 ms in total; -1 means
        // no repeat.
        long[] pattern = new long[]{0, 500, 200, 500};
        int version = Build.VERSION.SDK_INT;
        Vibrator vibrator = manager.vibrator;
        if (version >= 26) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    @Override
    public void onCreate(ErrorDialogHost errorDialogHost) {

    }

    @Override
    public void onStart(ErrorDialogHost errorDialogHost) {

    }

    @Override
    public void onResume(ErrorDialogHost errorDialogHost) {

    }

    @Override
    public void onPause(ErrorDialogHost errorDialogHost) {
    }

    @Override
    public void onStop(ErrorDialogHost errorDialogHost) {
    }

    @Override
    public void onDestroy(ErrorDialogHost errorDialogHost) {
        // Cancelling the scope stops pending playSound work before the pool is released.
        SchedulerFactory.cancel(scope);
        HasValue soundPool = this.soundPool;
        // Releases only a pool that was actually created, so shutdown never builds one just to
        // release it.
        if (soundPool.isInitialized()) {
            Object value = soundPool.getValue();
            value.getClass();
            ((SoundPool) value).release();
        }
        // Cached ids belong to the released pool and would be invalid in a new one.
        soundIds.clear();
    }

    public Integer loadSound(final int soundRes) {
        try {
            Object value = soundPool.getValue();
            value.getClass();
            int soundId = ((SoundPool) value).load(context, soundRes, 1);
            // SoundPool.load returns 0 on failure; that case is mapped to null, like an exception.
            return soundId != 0 ? soundId : null;
        } catch (Exception e) {
            // Load errors are reported to the crash reporter and never rethrown.
            IllegalStateException error = new IllegalStateException(HashUtils.concatIntToString(soundRes, "Failed to load sound "), e);
            CrashReportingCore core = errorReporter.reporter.core;
            core.taskQueues.defaultQueue.submit(new RecordExceptionTask(core, error));
            return null;
        }
    }

    public void playSound(int soundRes) {
        // Returns at once; playback runs on the scope that onDestroy cancels.
        CoroutineBuilders.launch(scope, null, null, new FeedbackManager$soundFeedback$1(this, soundRes, null), 3);
    }
}
