package com.ellavio.admission.googlevision

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import android.util.Log
import com.datalogic.device.info.SYSTEM
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.ellavio.admission.barcode.cipher_lab.EltaLiaDeviceChecker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScanModeManager @Inject constructor(
    @ApplicationContext private val context: Context
)
{
    // Lazy initialization to ensure detection happens only once
    @get:JvmName("detectSupportedModes")
    private val supportedModes: List<ScanMode> by lazy {
        Log.e("TAG", ": build model"+Build.MODEL)
        mutableListOf<ScanMode>().apply {
            // Check for camera availability
            val hasCamera =context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
            // Check for NFC availability
            val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
            // getDefaultAdapter returns null on devices without NFC hardware.
            val hasNfc = nfcAdapter != null
            val deviceProD5500 =
                SYSTEM.BARCODE_SCANNER_TYPE != null
            val eDA51 = Build.MANUFACTURER.contains("Zebra Technologies", ignoreCase = true)
            val newlandLegacyM1000 = Build.MANUFACTURER.contains(
                "Newland",
                ignoreCase = true
            )
            val remdun2203p01l = Build.BRAND.contains("Remdun", ignoreCase = true)
            val eltaLia = EltaLiaDeviceChecker(context).serviceConnectedState.value
            // A built-in scanner is assumed from the Datalogic scanner type, the manufacturer or
            // the brand name.
            val hasScanner =
                deviceProD5500 || eDA51 || newlandLegacyM1000 || remdun2203p01l || eltaLia
            // Modes are added in fixed order: camera, NFC, scanner. The list is empty when none
            // are found.
            if (hasCamera) {
                add(ScanMode.CAMERA)
            }
            if (hasNfc) {
                add(ScanMode.NFC)
            }
            if (hasScanner) {
                add(ScanMode.SCANNER)
            }
        }
    }

    /**
     * Returns the list of supported scanning methods for the current device.
     */
    fun getSupportedModes(): List<ScanMode> = supportedModes

    // The settings and configuration-scan screens read the modes through `repository`.
    val repository: ScanModeManager get() = this

    fun getScanModes(): List<ScanMode> = supportedModes

    fun getSelectedModes(): List<ScanMode> = supportedModes

    /**
     * Play in-app updates: the store's manager, or its fake one where no store app is installed.
     */
    val appUpdateManager: AppUpdateManager
        get() = updateManager?.takeIf { updateContext === context.applicationContext }
            ?: createUpdateManager().also { updateManager = it; updateContext = context.applicationContext }

    private fun createUpdateManager(): AppUpdateManager {
        val hasStore = try {
            context.packageManager.getPackageInfo("com.android.vending", 0) != null
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return if (hasStore) AppUpdateManagerFactory.create(context) else FakeAppUpdateManager(context)
    }

    /**
     * Asks Play for a newer version: null when an update is available, otherwise the reason there
     * is none (up to date, or the store could not be asked).
     */
    suspend fun checkApkVersion(): String? = suspendCancellableCoroutine { cont ->
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                cont.resume(
                    if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) null
                    else "update availability ${info.updateAvailability()}"
                )
            }
            .addOnFailureListener { cont.resume(it.message ?: it.toString()) }
    }

    companion object {
        /** One update manager for the process, as the store keeps one update state per app. */
        private var updateManager: AppUpdateManager? = null
        private var updateContext: Context? = null
    }
}
