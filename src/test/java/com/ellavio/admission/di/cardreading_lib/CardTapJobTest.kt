package com.ellavio.admission.di.cardreading_lib

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.ProfileJobsTestBase
import com.ellavio.admission.ui.auth.profile.rcx_configure.view.RcxConfigurationFragment
import com.ellavio.admission.ui.scan.activity.viewmodel.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 22: a card tapped after an RCX profile was configured and logged in (the card library stays unregistered: no key verifies). */
@RunWith(RobolectricTestRunner::class)
class CardTapJobTest : ProfileJobsTestBase() {

    @Test
    fun aTappedCardIsNotReadWhileTheCardLibraryIsUnregistered() {
        toSelectPlatform("Gate A")
        click(R.id.btnRcx)
        waitForScreen(R.id.rcxConfigurationFragment)
        val manager = (screen as RcxConfigurationFragment).cardReadingLibManager
        screen.parentFragmentManager.setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to stub("stubs/rcx_server.py", "qr")))
        waitForScreen(R.id.rcxLoginFragment)
        waitFor("the readers") { navController.currentDestination?.id == R.id.rcxSelectReader || run { click(R.id.tvReader); false } }
        view<RecyclerView>(R.id.rvEmployee).apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitForScreen(R.id.rcxLoginFragment)
        type(R.id.tvEmployee, "anna"); type(R.id.etPassword, "anna-pw"); click(R.id.btnNext)
        waitForScreen(R.id.loginSuccessFragment)

        // The shop's configuration names the Enviso exclusive-access prefix EX and length 8.
        assertEquals(listOf(true, false, false), listOf("EX123456", "EX1234567", "1000000001").map(manager::isEnvisoCard))

        // ScanActivity.onNewIntent hands the tag to the view model with the NFC on.
        val vm = ViewModelProvider(activity)[ScanViewModel::class.java]
        vm.nfcEnabled = true
        val result = CoroutineScope(Dispatchers.Unconfined).async { vm.onDataAvailable.first() }
        vm.handleNfcIntent(NfcTagStandIn.tagIntent(byteArrayOf(4, 0xA1.toByte(), 0xB2.toByte(), 0xC3.toByte())), manager, false)
        repeat(20) { idle(); Thread.sleep(50) }
        assertNull(manager.cardReader)
        assertFalse(result.isCompleted)
        result.cancel()
    }
}
