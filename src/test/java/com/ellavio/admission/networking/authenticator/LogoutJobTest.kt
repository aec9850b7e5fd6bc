package com.ellavio.admission.networking.authenticator

import android.content.Intent
import androidx.appcompat.view.menu.MenuBuilder
import androidx.lifecycle.ViewModelProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.scanActivity
import com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import com.ellavio.admission.ui.scan.startedBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Log out: from the drawer's menu, and forced when the Enviso session can't be renewed; both end at profile selection. */
@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    /** Profile selection, started as the logout asks for. */
    private fun profileSelection(intent: Intent): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java, intent).setup().get().also {
        settle { it.navController.currentDestination?.id == R.id.selectProfileFragment }
    }

    @Test
    fun menuLogoutReturnsToProfileSelection() {
        val scan = scanActivity()
        val menu = scan.binding.customNavigation.tbMenu.menu as MenuBuilder
        menu.performItemAction(menu.getItem(0), 0)
        val intent = startedBy(scan)
        assertEquals(AuthActivity::class.java.name, intent.component?.className)
        assertFalse(intent.hasExtra("is_enviso_expired") || intent.hasExtra("is_blocked"))
        assertEquals(R.id.selectProfileFragment, profileSelection(intent).navController.currentDestination?.id)
    }

    @Test
    fun refusedEnvisoRenewalLogsOutWithItsToast() {
        val scan = scanActivity()
        // An Enviso session the stand-in no longer renews: the call gets 401, the renewal too.
        scan.prefs.writeStringValue("enviso_token", "expired")
        scan.prefs.writeStringValue("enviso_refresh_token", "revoked")
        val vm = ViewModelProvider(scan)[FindSubscriptionViewModel::class.java]
        val scans = vm.javaClass.getDeclaredField("scanRepository").also { it.isAccessible = true }.get(vm) as ScanRepository
        CoroutineScope(Dispatchers.IO).launch { scans.envisoScan("TICKET-0001", "AR1").collect() }
        val intent = startedBy(scan)
        assertTrue(intent.getBooleanExtra("is_enviso_expired", false))
        profileSelection(intent)
        assertEquals(scan.getString(R.string.enviso_expired), ShadowToast.getTextOfLatestToast())
    }
}
