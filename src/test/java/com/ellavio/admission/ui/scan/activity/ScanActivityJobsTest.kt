package com.ellavio.admission.ui.scan.activity

import androidx.core.view.GravityCompat
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.loggedIn
import com.ellavio.admission.ui.scan.scanActivity
import com.ellavio.admission.ui.scan.startedBy
import com.ellavio.admission.ui.scan.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The scan jobs through ScanActivity: the login ends on it, and codes typed into its manual entry end in their result sheet. */
@RunWith(RobolectricTestRunner::class)
class ScanActivityJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun loginOpensTheScanScreenWhereTypedCodesEndInTheirResult() {
        val next = startedBy(loggedIn())
        assertEquals(ScanActivity::class.java.name, next.component?.className)
        val scan = scanActivity(next)
        settle { scan.binding.customNavigation.tvProfileName.text.isNotEmpty() }
        assertEquals("Museum Gate", scan.binding.customNavigation.tvProfileName.text.toString())
        scan.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        settle { scan.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        assertTrue(scan.closeDrawerIfOpen())
        assertEquals(scan.getString(R.string.access_granted), scan.type("1000000001")[0])
        // The success beep plays once the pool has loaded it.
        val sounds = shadowOf(scan.viewModel.feedbackManager.soundPool.value)
        sounds.notifyResourceLoaded(R.raw.success_beep, true)
        assertTrue(sounds.wasResourcePlayed(R.raw.success_beep))
        assertEquals(listOf(scan.getString(R.string.invalid_card), scan.getString(R.string.card_blocked)), scan.type("1000000002"))
        assertEquals(listOf(scan.getString(R.string.invalid_card), scan.getString(R.string.no_valid_subscription_found)), scan.type("4242424242"))
    }
}
