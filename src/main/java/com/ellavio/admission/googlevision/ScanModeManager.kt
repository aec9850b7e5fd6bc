package com.ellavio.admission.googlevision

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import android.util.Log
import com.datalogic.device.info.SYSTEM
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
}
