/*
 * Wraps the EltaLia reader service so scans reach the app as broadcasts instead of keystrokes.
 * initialize obtains a ReaderManager, registers the broadcast receiver once and waits for the
 * service to connect. ensureProfileConfigured then finds or creates this package's profile, turns
 * keyboard emulation off, enables the profile and stores it. reassertProfileEnabled and setEnabled
 * return false until both readerManager and readerProfile are set, so they depend on that call
 * order.
 */
package com.ellavio.admission.barcode.cipher_lab

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.ellavio.admission.barcode.ScannerType
import com.eltalia.barcode.ReaderManager
import com.eltalia.barcode.decoder.ClResult
import com.eltalia.barcode.decoder.KeyboardEmulationType
import com.eltalia.barcode.decoderparams.ReaderOutputConfiguration
import com.eltalia.barcode.decoderparams.ReaderProfile

class EltaLiaScannerManager(
    private val context: Context,
) {
    private val deviceChecker = EltaLiaDeviceChecker(context)
    private var readerManager: ReaderManager? = null
    private var readerProfile: ReaderProfile? = null
    /**
     * Not reset anywhere here, so a retried initialize never registers a second receiver.
     */
    private var isReceiverRegistered = false
    private var isEnabled = false

    /** Receives each code the reader service passes to the app, while a scan screen owns the scanner. */
    var callback: ((ScannerType, Any?) -> Unit)? = null

    /**
     * Returns true at once when already enabled; otherwise false on non-EltaLia devices, with no
     * reader instance, or if the service does not connect within 5 seconds.
     */
    suspend fun initialize(): Boolean {
        if (isEnabled) return true
        // Gives up without waiting when the checker's current state is not connected.
        if (!deviceChecker.serviceConnectedState.value) return false

        // Releases any instance left from an earlier call before creating a new one.
        readerManager?.Release()
        readerManager = ReaderManager.InitInstance(context) ?: return false

        if (!isReceiverRegistered) {
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(receiverContext: Context, intent: Intent) {
                    // Only this action is forwarded; soft-trigger and decode-error broadcasts
                    // match the filter but are dropped. The whole Intent is passed on, so the
                    // callback reads the data itself.
                    if (intent.action == "com.eltalia.barcodebaseapi." + "PASS_DATA_2_APP") {
                        callback?.invoke(ScannerType.CIPHER_LAB, intent)
                    }
                }
            }
            val filter = IntentFilter().apply {
                addAction("com.eltalia.barcodebaseapi." + "PASS_DATA_2_APP")
                addAction("com.eltalia.barcodebaseapi." + "SOFTTRIGGER_DATA")
                addAction("com.eltalia.barcodebaseapi." + "decode_error")
            }
            ContextCompat.registerReceiver(
                context,
                receiver,
                filter,
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
            isReceiverRegistered = true
        }

        // On timeout, isEnabled stays false while the receiver and readerManager stay in place, so
        // a later call can retry.
        isEnabled = deviceChecker.awaitServiceConnected(5_000)
        return isEnabled
    }

    suspend fun ensureProfileConfigured(): Boolean {
        val manager = readerManager ?: return false
        val packageName = context.packageName

        // Reuses the first profile whose package matches this app and creates one only when none
        // exists.
        val profile = manager.GetProfileList().orEmpty()
            .firstOrNull { it.sPackage == packageName }
            ?: ReaderProfile().apply {
                sProfile = "Admission"
                sPackage = packageName
                bProfileEnable = true
            }.also { newProfile ->
                val result = manager.CreateProfile(newProfile)
                if (result != ClResult.S_OK) {
                    // Returns from the whole function, leaving readerProfile unchanged.
                    return false
                }
            }

        readerProfile = profile

        val outputConfig = ReaderOutputConfiguration()
        // Fills outputConfig in place with the profile's current settings.
        manager.Get_ReaderOutputConfiguration(outputConfig, profile)

        val keyboardEmulationDisabled =
            outputConfig.enableKeyboardEmulation == KeyboardEmulationType.None
        val enabledState = profile.bProfileEnable
        val isProfileConfigured = keyboardEmulationDisabled && enabledState

        // Makes no write when both settings already hold.
        if (isProfileConfigured) return true

        // Emulation is fixed before the enable flag, so if UpdateProfile fails, emulation is
        // already off.
        if (!keyboardEmulationDisabled) {
            outputConfig.enableKeyboardEmulation = KeyboardEmulationType.None
            val result = manager.Set_ReaderOutputConfiguration(outputConfig, profile)
            if (result != ClResult.S_OK) return false
        }

        if (!enabledState) {
            profile.bProfileEnable = true
            val result = manager.UpdateProfile(profile)
            if (result != ClResult.S_OK) return false
        }

        return true
    }

    suspend fun reassertProfileEnabled(): Boolean {
        val manager = readerManager ?: return false
        val profile = readerProfile ?: return false
        // Writes the flag even when it is already true.
        profile.bProfileEnable = true
        val result = manager.UpdateProfile(profile)
        return result == ClResult.S_OK
    }

    suspend fun setEnabled(enabled: Boolean): Boolean {
        val manager = readerManager ?: return false
        val profile = readerProfile ?: return false
        // Returns false if the reader service rejects the change.
        val result = manager.SetActive(enabled, profile)
        return result == ClResult.S_OK
    }
}
