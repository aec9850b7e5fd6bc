/*
 * Runs a 30-second inactivity countdown for camera scanning and tells a listener true when it
 * expires and false whenever it is stopped. init must come first: it stores the lifecycle and
 * listener, enables the countdown and registers for onResume and onPause. Those callbacks and
 * setScanMode start or stop the countdown, but only in camera mode. A preference change can turn
 * the countdown on or off.
 */
package com.ellavio.admission.utils

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.googlevision.ScanMode
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatterSaverManager @Inject constructor(
    private val prefs: EncryptedSharedPreferencesManager
): DefaultLifecycleObserver, SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        private const val BATTER_SAVER_TIMEOUT = 30_000L
    }

    var lifecycle : Lifecycle? = null
    private var batterSaverJob: Job? = null
    private var listener: ((Boolean) -> Unit)? = null

    /**
     * Defaults to camera, so onResume starts a countdown even if setScanMode was never called.
     */
    private var scanMode: ScanMode = ScanMode.CAMERA

    /**
     * While false, startBatterySaver only cancels and launches nothing.
     */
    private var isEnabled = false

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        prefs.setListener(false, this)
        if (scanMode == ScanMode.CAMERA) {
            // Passing false stops the countdown and reports false without starting a new one.
            stopBatterySaver(false)
        }

    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        prefs.setListener(true, this)

        if (scanMode == ScanMode.CAMERA) {
            startBatterySaver()
        }
    }

    fun init(lifecycle: Lifecycle, listener: ((Boolean) -> Unit)) {
        this.lifecycle = lifecycle
        this.listener = listener

        isEnabled = true

        lifecycle.addObserver(this)
    }

    fun startBatterySaver() {
        // Cancelling first keeps one countdown at most, so each call restarts the full 30 seconds.
        batterSaverJob?.cancel()
        batterSaverJob = null

        if (isEnabled) {
            // The job lives in the lifecycle's scope and ends with it; with no lifecycle set, no
            // job is launched.
            batterSaverJob = lifecycle?.coroutineScope?.launch(Dispatchers.Main) {
                delay(BATTER_SAVER_TIMEOUT)

                listener?.invoke(true)
            }
        }
    }

    fun stopBatterySaver(isRestart: Boolean = true) {
        batterSaverJob?.cancel()
        batterSaverJob = null

        // Reports false even when no countdown was running.
        listener?.invoke(false)

        if (isRestart) {
            startBatterySaver()
        }
    }

    /** The scan-ticket screen's hooks: [callback] runs when the saver comes on, [isActive] lets it count down. */
    var callback: (() -> Unit)? = null
        set(value) { field = value; listener = { if (it) value?.invoke() } }
    /**
     * Reads and writes isEnabled directly, without starting or cancelling a countdown.
     */
    var isActive by ::isEnabled

    /** A camera scan was taken: the countdown starts over. */
    fun stopPreview() = stopBatterySaver()

    fun setScanMode(scanMode: ScanMode) {
        this.scanMode = scanMode

        if (scanMode == ScanMode.CAMERA) {
            startBatterySaver()
        } else {
            stopBatterySaver(false)
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == "setting_battery_saver_mode") {
            // The new value takes effect at the next startBatterySaver call.
            isEnabled = prefs.readBooleanValue("setting_battery_saver_mode")
        }
    }


}
