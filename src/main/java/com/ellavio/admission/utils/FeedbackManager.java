/*
 * Gives the app haptic and sound feedback. The constructor picks the device vibrator by API level,
 * sets up a lazily built SoundPool, a map of sound ids, a mutex and a coroutine scope, and
 * registers itself with the process lifecycle. vibrateShort and vibratePattern call the vibrator
 * directly. loadSound loads a raw resource into the pool and turns any failure into null,
 * reporting exceptions to the error sink. playSound hands this manager to a sound helper. On the
 * lifecycle's destroy event, the scope is cancelled, the pool is released if it was ever built,
 * and the id map is emptied.
 */
package com.ellavio.admission.utils;

import android.content.Context;
import android.media.SoundPool;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.util.LinkedHashMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class FeedbackManager implements DefaultLifecycleObserver {
    public final Context context;
    public final CoroutineScope scope;
    public final FirebaseCrashlytics errorReporter;
    /**
     * Created unlocked.
     */
    public final Mutex mutex;
    /**
     * Not built until first read. loadSound builds it, and onDestroy releases it only if it
     * already exists.
     */
    public final Lazy<SoundPool> soundPool;
    /**
     * Cleared on destroy because its ids belong to the released pool.
     */
    public final LinkedHashMap<Integer, Integer> soundIds;
    public final Lazy<android.media.AudioManager> audioAttributes;
    public final Vibrator vibrator;

    /** The form the Hilt graph builds: main-thread scope of its own, Crashlytics as error sink. */
    public FeedbackManager(Context context) {
        this(context, CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain())), FirebaseCrashlytics.getInstance());
    }

    public FeedbackManager(Context context, CoroutineScope scope, FirebaseCrashlytics errorReporter) {
        this.context = context;
        this.scope = scope;
        this.errorReporter = errorReporter;
        this.mutex = MutexKt.Mutex(false);
        this.soundPool = LazyKt.lazy(new FeedbackInitializer<>(this, 0));
        this.soundIds = new LinkedHashMap<>();
        this.audioAttributes = LazyKt.lazy(new FeedbackInitializer<>(this, 1));
        Object systemService;
        // From API 31 the default vibrator comes from VibratorManager; older releases use the
        // single vibrator service.
        if (Build.VERSION.SDK_INT >= 31) {
            systemService = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            systemService.getClass();
            systemService = ((VibratorManager) systemService).getDefaultVibrator();
        } else {
            systemService = context.getSystemService(Context.VIBRATOR_SERVICE);
            systemService.getClass();
            systemService = (Vibrator) systemService;
        }
        // getClass throws on null, so construction fails at once if no vibrator service is
        // available.
        systemService.getClass();
        this.vibrator = (Vibrator) systemService;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void vibrateShort() {
        Vibrator vibrator = this.vibrator;
        if (Build.VERSION.SDK_INT >= 26) {
            // A 200 ms pulse; -1 is VibrationEffect.DEFAULT_AMPLITUDE. Below API 26 the plain
            // duration overload is used.
            vibrator.vibrate(VibrationEffect.createOneShot(200, -1));
        } else {
            vibrator.vibrate(200);
        }
    }

    public void vibratePattern() {
        // Timings alternate off and on: 0 ms wait, 500 on, 200 off, 500 on, about 1.2 s in all.
        // The -1 repeat index plays it once.
        long[] pattern = new long[]{0, 500, 200, 500};
        int version = Build.VERSION.SDK_INT;
        Vibrator vibrator = this.vibrator;
        if (version >= 26) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner errorDialogHost) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner errorDialogHost) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner errorDialogHost) {

    }

    @Override
    public void onPause(@NonNull LifecycleOwner errorDialogHost) {
    }

    @Override
    public void onStop(@NonNull LifecycleOwner errorDialogHost) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner errorDialogHost) {
        // The scope is cancelled before the pool is released, so its coroutines are told to stop
        // first.
        CoroutineScopeKt.cancel(scope, null);
        Lazy<SoundPool> soundPool = this.soundPool;
        // Checking isInitialized avoids building a pool only to release it.
        if (soundPool.isInitialized()) {
            Object value = soundPool.getValue();
            value.getClass();
            ((SoundPool) value).release();
        }
        soundIds.clear();
    }

    public Integer loadSound(final int soundRes) {
        try {
            Object value = soundPool.getValue();
            value.getClass();
            // Priority 1. An id of 0 becomes null, the same result a thrown exception gives, so
            // callers only test for null.
            int soundId = ((SoundPool) value).load(context, soundRes, 1);
            return soundId != 0 ? soundId : null;
        } catch (Exception e) {
            // The resource id goes into the message. The error is recorded and not rethrown.
            IllegalStateException error = new IllegalStateException("Failed to load sound " + soundRes, e);
            errorReporter.recordException(error);
            return null;
        }
    }

    public void playSound(int soundRes) {
        FeedbackSoundKt.soundFeedback(this, soundRes);
    }
}
