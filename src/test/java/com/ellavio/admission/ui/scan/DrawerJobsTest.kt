package com.ellavio.admission.ui.scan

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.di.encrypted_shared_preferences.utils.EncryptedSharedPreferencesKeys
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.browser.model.AboutUsLinks
import com.ellavio.admission.ui.scan.browser.view.BrowserFragment
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The drawer's jobs reached as a user does: login, ScanActivity, then each entry of its drawer (the jobs' own tests go deeper). */
@RunWith(RobolectricTestRunner::class)
class DrawerJobsTest {

    companion object {
        private val zone = TimeZone.getDefault()

        @BeforeClass
        @JvmStatic
        fun host() {
            AndroidKeyStoreStandIn.install()
            // The gate keeps the shop's time (the RCX stand-in's shop is in Brussels), as in VisitorsJobTest.
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Brussels"))
        }

        @AfterClass
        @JvmStatic
        fun restore() = TimeZone.setDefault(zone)
    }

    /**
     * Opens the drawer and, once [entry] shows with a height and its [word], clicks it; its closing animation never
     * ends under Robolectric, so it is closed without one.
     */
    private fun ScanActivity.drawer(entry: ViewGroup, word: Int) {
        binding.drawerLayout.openDrawer(GravityCompat.START, false)
        settle()
        assertTrue(entry.isShown && entry.height > 0)
        assertEquals(getString(word), (entry.getChildAt(0) as TextView).text.toString())
        entry.performClick()
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        settle()
    }

    private fun ScanActivity.at(destination: Int) = settle { navController.currentDestination?.id == destination }

    @Test
    fun drawerEntriesLeadToTheirJobs() {
        // A refused card at the gate's reader (RCX stand-in): a visitor row of today.
        val log = URL("https://localhost:8443/Subscriptions/RegisterSubscriptionRefusationLog").openConnection() as HttpsURLConnection
        log.requestMethod = "POST"
        log.doOutput = true
        log.setRequestProperty("Content-Type", "application/json")
        log.outputStream.use { it.write("""{"Context": {"shopId": "shop-1", "Password": "shop-secret"}, "Criteria": {"PersonCardId": "PC2", "ReaderId": "R1", "EmployeeId": "E1"}}""".toByteArray()) }
        assertEquals(200, log.responseCode)

        val loginStart = System.currentTimeMillis()
        val scan = scanActivity()
        val menu = scan.binding.customNavigation
        // The drawer shows the login's time, in the form the login writes it (a minute from the login's start on).
        settle { scan.viewModel.menuReady }
        val minutes = (loginStart / 60000..System.currentTimeMillis() / 60000).map { SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH).format(Date(it * 60000)) }
        assertTrue(menu.tvLoggedInTime.text.toString(), menu.tvLoggedInTime.text.toString() in minutes)

        scan.drawer(menu.btnVisitors, R.string.visitors)
        scan.at(R.id.visitorsFragment)
        val rows = scan.findViewById<RecyclerView>(R.id.rvVisitor)!!
        settle { (rows.adapter?.itemCount ?: 0) > 0 }
        assertTrue(rows.adapter!!.itemCount > 0)
        assertEquals("GATE1", scan.findViewById<TextView>(R.id.tvReaderName)!!.text.toString())
        // The toolbar's filter opens the visitors filter; its Done (last 24 hours) goes back to the list.
        scan.findViewById<View>(R.id.action_filter)!!.performClick()
        scan.at(R.id.visitorsFilterFragment)
        assertEquals(R.id.visitorsFilterFragment, scan.navController.currentDestination?.id)
        scan.findViewById<View>(R.id.action_done)!!.performClick()
        scan.at(R.id.visitorsFragment)
        assertEquals(R.id.visitorsFragment, scan.navController.currentDestination?.id)

        scan.prefs.writeStringValue(EncryptedSharedPreferencesKeys.SETTINGS_PIN, "2468")
        scan.drawer(menu.btnSettings, R.string.settings)
        val sheet = ShadowDialog.getLatestDialog()
        for (pin in listOf("1234", "2468")) { // the wrong PIN leaves the screen as it was
            assertEquals(R.id.visitorsFragment, scan.navController.currentDestination?.id)
            sheet.findViewById<AppCompatEditText>(R.id.etPin)!!.setText(pin)
            sheet.findViewById<View>(R.id.btnYes)!!.performClick()
            settle()
        }
        scan.at(R.id.settingsFragment)
        assertEquals(R.id.settingsFragment, scan.navController.currentDestination?.id)
        assertEquals("English", scan.findViewById<TextView>(R.id.btnLanguage)!!.text.toString())

        // About us: its privacy link opens the browser screen on the policy.
        scan.drawer(menu.btnAboutUs, R.string.about_us)
        scan.at(R.id.aboutUsFragment)
        assertEquals(R.id.aboutUsFragment, scan.navController.currentDestination?.id)
        scan.findViewById<View>(R.id.tvPrivacyPolicy)!!.performClick()
        scan.at(R.id.browserFragment)
        assertEquals(AboutUsLinks.PrivacyPolicy.url, shadowOf(scan.page()).lastLoadedUrl)

        scan.drawer(menu.btnHelp, R.string.help)
        scan.at(R.id.helpFragment)
        assertEquals(R.id.helpFragment, scan.navController.currentDestination?.id)
        assertEquals(scan.getString(R.string.help), scan.supportActionBar?.title)
        assertTrue(shadowOf(scan.page()).lastLoadedUrl.endsWith("/what-s-new.html"))
    }

    private fun ScanActivity.page() =
        (supportFragmentManager.findFragmentById(R.id.navHostScanFragment)!!.childFragmentManager.fragments[0] as BrowserFragment).webView
}
