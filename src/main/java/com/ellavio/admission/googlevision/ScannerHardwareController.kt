package com.ellavio.admission.googlevision

import android.content.Context
import android.content.Intent
import com.datalogic.decode.BarcodeManager
import com.datalogic.decode.configuration.ScannerProperties
import com.datalogic.decode.configuration.ToneNotificationMode
import com.datalogic.device.input.KeyboardManager
import com.ellavio.admission.barcode.cipher_lab.EltaLiaScannerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Owns the EltaLia reader session and the hardware scan trigger state (with the former `.2` piece merged in:
 * triggers, the scan-config broadcast and the EltaLia power follow the state in [applyState]).
 * All work runs in the given scope, so cancelling that scope stops the state collector and any
 * pending prepare or reassert calls.
 */
class ScannerHardwareController(private val context: Context, private val scope: CoroutineScope) {
    val sessionController = EltaLiaScannerManager(context)
    private val stateFlow = MutableStateFlow(HardwareState())
    private var hardwareState: HardwareState? = null

    // Datalogic specific variables
    private var barcodeManager: BarcodeManager? = null
    private var lastState: WedgeSnapshot? = null

    data class HardwareState(
        val isRunning: Boolean = false,
        val isPaused: Boolean = false
    )

    init {
        scope.launch {
            stateFlow.collect { state ->
                try {
                    applyState(state)
                } catch (error: CancellationException) {
                    // Cancellation is rethrown so the collector ends with the scope instead of
                    // being swallowed like other failures.
                    throw  error
                } catch (error: Exception) {
                    // A state that cannot be applied to the hardware is skipped
                }
            }
        }
    }

    fun prepare() {
        scope.launch {
            // If initialization fails, the profile is not configured and no state is re-applied.
            if (!sessionController.initialize()) {
                return@launch
            }
            if (sessionController.ensureProfileConfigured()) {
                applyState(stateFlow.value)
            }
        }
    }

    fun reassertEltaLiaProfile() {
        scope.launch {
            sessionController.reassertProfileEnabled()
        }
    }

    /** Scanner mode on or off, from the scan screen that owns the scanner. */
    fun setScannerMode(isScannerMode: Boolean) {
        stateFlow.update { it.copy(isRunning = isScannerMode) }
    }

    private suspend fun applyState(state: HardwareState) {
        hardwareState = state
        // Toggle the low-level trigger + broadcast regardless of isBarcodeScanner.
        val powerOn = state.isRunning && !state.isPaused
        // Trigger failures are printed and swallowed, so the broadcast and sessionController still
        // receive the new power state.
        try {
            val keyboardManager = KeyboardManager()
            if (powerOn) {
                keyboardManager.availableTriggers.forEach {
                    // Triggers with ids 4 and 5 are left unchanged when powering on, but they are
                    // disabled with all the others when powering off.
                    if (it.id != 4 && it.id != 5) it.isEnabled = true
                }
            } else {
                keyboardManager.availableTriggers.forEach { it.isEnabled = false }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val broadcast = Intent("ACTION_BAR_SCANCFG").apply {
            // The extra is 1 when both scanner mode and visibility are true, otherwise 0.
            putExtra("EXTRA_SCAN_POWER", if (powerOn) 1 else 0)
        }
        context.sendBroadcast(broadcast)
        sessionController.setEnabled(powerOn)
    }

    // region datalogic specific
    // store the wedge related settings so that they can be restored;
    // the defaults are the settings used while a session runs
    class WedgeSnapshot {
        /**
         * These defaults are the session settings that startDatalogicSession applies.
         */
        var keyboardWedge = false
        var webWedge = false
        var intentWedge = true
        var goodReadEnable = false
        var goodReadVibrateEnable = true
        var goodReadAudioMode: ToneNotificationMode = ToneNotificationMode.OFF
        var labelSuffix = "<CR>"
        var labelPrefix = ""
        var gsSubstitution = ":1D"
    }

    private fun applyWedgeSettings(properties: ScannerProperties, settings: WedgeSnapshot) {
        // Wedge interfaces
        properties.keyboardWedge.enable.set(settings.keyboardWedge)
        properties.webWedge.enable.set(settings.webWedge)
        properties.intentWedge.enable.set(settings.intentWedge)

        // Good read notification
        properties.goodread.goodReadEnable.set(settings.goodReadEnable)
        properties.goodread.goodReadVibrateEnable.set(settings.goodReadVibrateEnable)
        properties.dnotification.goodReadAudioMode.set(settings.goodReadAudioMode)

        // Label formatting
        properties.format.labelSuffix.set(settings.labelSuffix)
        properties.format.labelPrefix.set(settings.labelPrefix)
        properties.format.gsSubstitution.set(settings.gsSubstitution)
    }

    /**
     * Switches the scanner to the session's wedge settings, keeping the previous ones for restoring.
     */
    suspend fun startDatalogicSession() {
        // The manager is kept once this call returns, even if the properties could not be edited
        // or stored.
        val manager = BarcodeManager()

        withContext(Dispatchers.IO) {
            // 1. Capture the current snapshot so it's not overwritten
            val properties = ScannerProperties.edit(manager)
            if (properties != null) {
                // Only take the snapshot if we haven't stored one yet
                if (lastState == null) {
                    // Only the first start captures a snapshot, so later starts cannot overwrite
                    // the pre-session settings with session settings.
                    lastState = WedgeSnapshot().apply {
                        // A property that returns a different type throws ClassCastException,
                        // which propagates out of this call.
                        keyboardWedge = properties.keyboardWedge.enable.get() as Boolean
                        webWedge = properties.webWedge.enable.get() as Boolean
                        intentWedge = properties.intentWedge.enable.get() as Boolean
                        goodReadEnable = properties.goodread.goodReadEnable.get() as Boolean
                        goodReadVibrateEnable = properties.goodread.goodReadVibrateEnable.get() as Boolean
                        goodReadAudioMode = properties.dnotification.goodReadAudioMode.get() as ToneNotificationMode
                        labelSuffix = properties.format.labelSuffix.get() as String
                        labelPrefix = properties.format.labelPrefix.get() as String
                        gsSubstitution = properties.format.gsSubstitution.get() as String
                    }
                }

                // 2. Apply the wedge settings
                applyWedgeSettings(properties, WedgeSnapshot())

                // 3. Store the properties
                try {
                    // A failed store is ignored, so the session still counts as started.
                    properties.store(manager, false)
                } catch (se: Exception) {

                }
            }
        }

        // 4. Save the manager
        barcodeManager = manager
    }

    /**
     * Restores the wedge settings captured when the session started.
     */
    suspend fun stopDatalogicSession(manager: BarcodeManager) {
        withContext(Dispatchers.IO) {
            // Without a snapshot (no start captured one), nothing is restored.
            val snapshot = lastState
            if (snapshot != null) {
                val properties = ScannerProperties.edit(manager)
                if (properties != null) {
                    // lastState is kept after restoring, so a later start reuses this snapshot
                    // rather than capturing a new one.
                    applyWedgeSettings(properties, snapshot)
                    try {
                        properties.store(manager, true)
                    } catch (se: Exception) {

                    }
                }
            }
        }
    }
}

// endregion
