package com.ellavio.admission.googlevision

import android.content.Context
import android.content.Intent
import com.datalogic.decode.BarcodeManager
import com.datalogic.decode.ReadListener
import com.datalogic.decode.configuration.ScannerProperties
import com.datalogic.device.info.SYSTEM
import com.datalogic.device.input.KeyboardManager
import com.ellavio.admission.barcode.cipher_lab.EltaLiaScannerManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.HardwareState
import unnamed.ScanJob
import unnamed.ScannerState
import unnamed.WedgeSettings

/**
 * Owns the Datalogic barcode-scanner hardware session and the scan trigger state.
 *
 * [ScannerState] values are applied through [applyState], which starts or stops the
 * Datalogic [BarcodeManager] session and switches the hardware triggers on or off.
 */
class ScannerHardwareController(
    private val context: Context,
    private val scope: CoroutineScope,
    private val sessionController: EltaLiaScannerManager
) {

    private var initScannerJob: ScannerInitJob? = null

    @Volatile
    private var scanJob: ScanJob? = null

    private var hardwareState: HardwareState? = null

    /** Datalogic SDK barcode manager; null until [applyState] starts a session. */
    private var barcodeManager: BarcodeManager? = null

    /** Stored so we can unregister it from [com.datalogic.decode.BarcodeManager] on teardown. */
    private var readListener: ReadListener? = null

    /** Wedge settings written to the Datalogic [ScannerProperties]. */
    private var lastState: WedgeSettings? = null

    /** The scanner state collected in [init] and applied through [applyState]. */
    private val stateFlow = MutableStateFlow(ScannerState(
        isScannerMode = false,
        isVisible = false,
        isResumed = false
    ))

    /** True when the device reports a Datalogic barcode scanner. */
    private val isBarcodeScanner = SYSTEM.BARCODE_SCANNER_TYPE != null

    init {
        // Start watching immediately so state flows from the first emission.
        scope.launch(Dispatchers.Main) {
            // StateFlow skips values equal to the current one, and states emitted while applyState
            // is still running may be conflated, so only the latest is applied.
            stateFlow.collect { applyState(it) }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Public API
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Accept a fresh [ScannerState] and adjust hardware accordingly.
     *
     * On Datalogic devices a [BarcodeManager] session is started when
     * [ScannerState.isScannerMode] becomes true and stopped when it becomes false.
     * The triggers, the ACTION_BAR_SCANCFG broadcast and [sessionController] are
     * switched on only when both [ScannerState.isScannerMode] and
     * [ScannerState.isVisible] are true.
     *
     * @param state the state to apply.
     */
    suspend fun applyState(state: ScannerState) {
        if (isBarcodeScanner) {
            // Start/stop the Datalogic session to follow the scanner mode.
            val hasActiveSession = barcodeManager != null
            // A session is opened only when none exists, so repeated states with scanner mode on
            // never create a second BarcodeManager.
            if (state.isScannerMode && !hasActiveSession) {
                startDatalogicSession()
            } else if (!state.isScannerMode && hasActiveSession) {
                // The non-null assertion holds because hasActiveSession was read just above, with
                // no suspension in between on the main dispatcher.
                stopDatalogicSession(barcodeManager!!)
            }
        }
        // Toggle the low-level trigger + broadcast regardless of isBarcodeScanner.
        val powerOn = state.isScannerMode && state.isVisible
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

    // ─────────────────────────────────────────────────────────────────────────
    // Private helpers
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * Open a new [BarcodeManager] session and register the read listener.
     * If setting up the manager fails, no listener is registered.
     */
    private suspend fun startDatalogicSession() {
        val manager = try {
            // barcodeManager is assigned before the properties write. If that write throws, the
            // field keeps the manager and no read listener is registered.
            BarcodeManager().also { bm ->
                barcodeManager = bm
                // Scanner properties are written off the main thread.
                withContext(Dispatchers.IO) {
                    // Nothing is written to the scanner while lastState is null.
                    lastState?.let { settings ->
                        val properties = ScannerProperties.edit(bm)
                        applyWedgeSettings(properties, settings)
                        properties.store(bm, false)
                    }
                }
            }
        } catch (e: Exception) {
            // Scanner hardware failure at startup is ignored.
            return
        }
        try {
            // The listener is kept in readListener so stopDatalogicSession can unregister the same
            // instance.
            readListener = ReadListener { result ->
                sessionController.handleScannedCode(result)
            }.also { manager.addReadListener(it) }
        } catch (e: Exception) {
            // Same as above — ignored.
        }
    }

    /**
     * Tear-down current [BarcodeManager] session for [bm] and clear state.
     * Nulls [barcodeManager] even on failure so [startDatalogicSession] can retry.
     */
    private suspend fun stopDatalogicSession(bm: BarcodeManager) {
        try {
            // The listener is removed before the properties write and release, so no reads are
            // delivered during teardown.
            readListener?.let { bm.removeReadListener(it) }
            readListener = null
            // Scanner properties are written off the main thread.
            withContext(Dispatchers.IO) {
                lastState?.let { settings ->
                    val properties = ScannerProperties.edit(bm)
                    applyWedgeSettings(properties, settings)
                    properties.store(bm, false)
                }
            }
        } catch (e: Exception) {
            // Teardown failures are ignored; the manager is released below.
        } finally {
            // This runs even when teardown throws, so the next state with scanner mode on can open
            // a fresh session. Release errors are dropped by runCatching.
            barcodeManager = null
            runCatching { bm.release() }
        }
    }

    companion object {

        /**
         * Write the given [WedgeSettings] into a Datalogic [ScannerProperties] object.
         */
        fun applyWedgeSettings(properties: ScannerProperties, settings: WedgeSettings) {
            // This only stages values in properties. Callers persist them with store.
            properties.keyboardWedge.enable.set(settings.keyboardWedgeEnabled)
            properties.webWedge.enable.set(settings.webWedgeEnabled)
            properties.intentWedge.enable.set(settings.intentWedgeEnabled)
            properties.goodread.goodReadEnable.set(settings.goodReadEnabled)
            properties.goodread.goodReadVibrateEnable.set(settings.goodReadVibrateEnabled)
            properties.dnotification.goodReadAudioMode.set(settings.goodReadAudioMode)
            properties.format.labelSuffix.set(settings.labelSuffix)
            properties.format.labelPrefix.set(settings.labelPrefix)
            properties.format.gsSubstitution.set(settings.gsSubstitution)
        }
    }
}
