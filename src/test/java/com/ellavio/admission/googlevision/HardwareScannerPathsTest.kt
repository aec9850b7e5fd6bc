package com.ellavio.admission.googlevision

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.datalogic.decode.BarcodeID
import com.datalogic.decode.BarcodeManager
import com.datalogic.decode.DecodeResult
import com.datalogic.device.info.SYSTEM
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.auth.profile.rcx_scan.view.RcxConfigScanFragment
import com.eltalia.barcode.ReaderManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/**
 * The app started, the RCX configuration-scan screen shown in the auth screen's navigation host (the RCX
 * configuration screen that opens it is not built yet): a code from each hardware scanner becomes the
 * screen's result, the configuration QR it hands back.
 */
@RunWith(RobolectricTestRunner::class)
class HardwareScannerPathsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }

    private lateinit var activity: AuthActivity
    private var result: String? = null

    private fun openScanScreen() {
        activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        settle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.navHostAuthFragment) as NavHostFragment
        navHost.childFragmentManager.setFragmentResultListener("rcx_configure_scan_key", activity) { _, bundle ->
            result = bundle.getString("rcx_configure_code")
        }
        navHost.childFragmentManager.beginTransaction().add(navHost.id, RcxConfigScanFragment()).commitNow()
        settle()
    }

    @After
    fun device() {
        SYSTEM.BARCODE_SCANNER_TYPE = null
    }

    @Test
    fun zebraDataWedgeIntent() {
        ShadowBuild.setManufacturer("Zebra Technologies")
        // With a camera too the screen opens on the camera; the toolbar's scan mode switches to the scanner.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        openScanScreen()
        assertTrue(activity.findViewById<View>(R.id.preview_view).isShown)
        activity.findViewById<View>(R.id.actionScanMode).performClick()
        settle()
        assertTrue(activity.findViewById<View>(R.id.tvScanInfo).isShown)
        assertFalse(activity.findViewById<View>(R.id.preview_view).isShown)
        // The app started by creating its DataWedge profile (scans as intents with the app's action)
        assertTrue(shadowOf(activity.application).broadcastIntents.any { it.getBundleExtra("com.symbol.datawedge.api.SET_CONFIG")?.getString("PROFILE_NAME") == "Admission" })
        activity.sendBroadcast(Intent("com.zebra.datacapture1.ACTION")
            .putExtra("com.symbol.datawedge.data_string", "CONFIG-1")
            .putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-QRCODE"))
        settle()
        assertEquals("CONFIG-1", result)
    }

    @Test
    fun newlandBroadcast() {
        ShadowBuild.setManufacturer("Newland")
        openScanScreen()
        activity.sendBroadcast(Intent("nlscan.action.SCANNER_RESULT")
            .putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "A4711B").putExtra("SCAN_BARCODE_TYPE", 16))
        settle()
        assertEquals("4711", result)
    }

    @Test
    fun mtBroadcast() {
        openScanScreen()
        activity.sendBroadcast(Intent("com.android.serial.BARCODEPORT_RECEIVEDDATA_ACTION")
            .putExtra("DATA", "CONFIG-3").putExtra("type", 28))
        settle()
        assertEquals("CONFIG-3", result)
    }

    @Test
    fun datalogicRead() {
        SYSTEM.BARCODE_SCANNER_TYPE = "DL"
        openScanScreen()
        val read = DecodeResult("CONFIG-4", "CONFIG-4".toByteArray(), BarcodeID.QRCODE)
        // The screen sets the scanner up off the main thread before it listens
        repeat(20) { if (result == null) { BarcodeManager.deliver(read); settle() } }
        assertEquals("CONFIG-4", result)
    }

    @Test
    fun eltaLiaReaderService() {
        ShadowBuild.setManufacturer("EltaLia")
        openScanScreen()
        // The reader service connects, then the screen's profile is made active
        repeat(20) { if (result == null) { ReaderManager.deliver("CONFIG-5", null, "QRCode"); settle() } }
        assertEquals("CONFIG-5", result)
    }
}
