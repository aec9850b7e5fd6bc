package com.ellavio.admission.ui.scan.activity

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.loggedIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 6's scan jobs through ScanActivity: the login ends on it, and codes typed into its manual entry end in their result sheet. */
@RunWith(RobolectricTestRunner::class)
class ScanActivityJobsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    /** Logs in and starts the activity the login success screen starts. */
    private fun scanActivity(): ScanActivity {
        val auth = loggedIn()
        var next: Intent? = null
        settle {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            next = next ?: shadowOf(auth).nextStartedActivity
            next != null
        }
        assertEquals(ScanActivity::class.java.name, next!!.component?.className)
        return Robolectric.buildActivity(ScanActivity::class.java, next).setup().get().also { scan ->
            settle { scan.navController.currentDestination?.id == R.id.scanTicketFragment && scan.binding.customNavigation.tvProfileName.text.isNotEmpty() }
        }
    }

    /** Types [code] into the manual entry and presses Enter; returns the status and subtitle of the result sheet. */
    private fun ScanActivity.type(code: String): List<String> {
        if (navController.currentDestination?.id != R.id.manualScanFragment) navController.navigate(R.id.manualScanFragment)
        settle { findViewById<EditText>(R.id.etManualCardNum) != null }
        val before = ShadowDialog.getLatestDialog()
        val field = findViewById<EditText>(R.id.etManualCardNum)
        field.setText(code)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        settle { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true && it.findViewById<TextView>(R.id.tvStatus) != null } }
        val sheet = ShadowDialog.getLatestDialog()
        return listOf(R.id.tvStatus, R.id.tvSubtitle).map { sheet.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun loginOpensTheScanScreenWhereTypedCodesEndInTheirResult() {
        val scan = scanActivity()
        assertEquals("Museum Gate", scan.binding.customNavigation.tvProfileName.text.toString())
        scan.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        settle { scan.binding.drawerLayout.isDrawerOpen(GravityCompat.START) }
        assertTrue(scan.closeDrawerIfOpen())
        assertEquals(scan.getString(R.string.access_granted), scan.type("1000000001")[0])
        assertEquals(listOf(scan.getString(R.string.invalid_card), scan.getString(R.string.card_blocked)), scan.type("1000000002"))
        assertEquals(listOf(scan.getString(R.string.invalid_card), scan.getString(R.string.no_valid_subscription_found)), scan.type("4242424242"))
    }
}
