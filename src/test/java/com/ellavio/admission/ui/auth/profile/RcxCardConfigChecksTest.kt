package com.ellavio.admission.ui.auth.profile

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.ellavio.admission.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The NFC half of the RCX configuration: the card keys of the RCX application configuration are checked before the login. */
@RunWith(RobolectricTestRunner::class)
class RcxCardConfigChecksTest : ProfileJobsTestBase() {

    @Test
    fun allDigitCardReadKeyIsRefusedAndTheShopsConfigurationGoesOnToLogin() {
        toSelectPlatform("Gate A")
        click(R.id.btnRcx)
        waitForScreen(R.id.rcxConfigurationFragment)
        // A configuration as LoadApplicationConfigurations hands it to the screen, its read key all digits.
        @Suppress("UNCHECKED_CAST")
        val xml = ProfileViewModel::class.java.getDeclaredField("_xmlConfigData").apply { isAccessible = true }
            .get(ViewModelProvider(navController.getBackStackEntry(R.id.nav_graph_profile))[ProfileViewModel::class.java])
            as MutableLiveData<String?>
        xml.value = "<Config><CardReadKey>0123456789</CardReadKey><AuthType>AES</AuthType></Config>"
        waitFor("the key alert") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvTitle)?.text == string(R.string.card_read_key_validation)
        }
        assertEquals(R.id.rcxConfigurationFragment, navController.currentDestination?.id)

        screen.parentFragmentManager.setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to stub("stubs/rcx_server.py", "qr")))
        waitForScreen(R.id.rcxLoginFragment)
    }
}
