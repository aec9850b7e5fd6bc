package com.ellavio.admission.ui.scan.visitors

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.ellavio.admission.ui.scan.visitors.view.adapters.VisitorsAdapter
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel
import java.net.URL
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 28 against the RCX stand-in (stubs/start.sh): after a login with a saved profile, scans at
 * its reader show as today's visitor rows and raise the reader's count. The visitors screen's view
 * model is taken from the graph of the running app (ScanActivity, the screen's host, still waits).
 */
@RunWith(RobolectricTestRunner::class)
class VisitorsJobTest {

    companion object {
        private val zone = TimeZone.getDefault()

        @BeforeClass
        @JvmStatic
        fun host() {
            AndroidKeyStoreStandIn.install()
            // The gate's device keeps the shop's time (the stand-in's shop is in Brussels).
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Brussels"))
        }

        @AfterClass
        @JvmStatic
        fun restore() = TimeZone.setDefault(zone)
    }

    /** A scan at the gate as the RCX service records it. */
    private fun rcx(path: String, body: String) {
        val connection = URL("https://localhost:8443/$path").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    private fun loggedIn(): AuthActivity {
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking {
            // The RCX service's public key: the reader summary is asked with an access token made from it.
            val publicKey = ProcessBuilder("python3", "stubs/rcx_server.py", "pubkey").start().inputStream.bufferedReader().readText().trim()
            db.profileDao().upsertProfile(ProfileEntity(0, "Museum Gate", "shop-1", "https://localhost:8443/", "shop-secret", "1", publicKey, "E1", "anna", "Anna", "",
                "R1", "Main entrance", "GATE1", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
        }
        db.close()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val profiles = { activity.findViewById<RecyclerView>(R.id.rvProfiles) }
        settle { profiles()?.childCount == 1 }
        profiles().getChildAt(0).performClick()
        settle { activity.findViewById<View>(R.id.llPasswordRcx) != null }
        activity.findViewById<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword).setText("anna-pw")
        activity.findViewById<View>(R.id.btnLogin).performClick()
        settle { activity.navController.currentDestination?.id == R.id.loginSuccessFragment }
        return activity
    }

    @Test
    fun scansShowAsVisitorRowsAndCounts() {
        val activity = loggedIn()
        val visitors = ViewModelProvider(activity)[VisitorsViewModel::class.java]
        settle { visitors.profile.value != null }
        val employee = visitors.profile.value!!.rcxUserId
        visitors.getReaderSummary()
        settle { visitors.readersData.value != null }
        val before = visitors.readersData.value!!.second.toInt()

        val context = """"context": {"shopId": "shop-1", "Password": "shop-secret"}"""
        rcx("Subscriptions/DevaluateSubscription", """{$context, "devaluateSubscriptionCriteria": {"subscriptionId": "S5", "ReaderId": "R1", "EmployeeId": "$employee"}}""")
        rcx("Subscriptions/RegisterSubscriptionRefusationLog", """{"Context": {"shopId": "shop-1", "Password": "shop-secret"}, "Criteria": {"PersonCardId": "PC2", "ReaderId": "R1", "EmployeeId": "$employee"}}""")

        // The service keeps whole seconds: ask again once the scans' second has passed.
        Thread.sleep(1100)
        visitors.getReaderSummary()
        settle { visitors.readersData.value!!.second.toInt() > before }
        assertEquals(Pair("GATE1", (before + 1).toString()), visitors.readersData.value!!.let { Pair(it.first, it.second) })

        val adapter = VisitorsAdapter(Pair("https://localhost:8443/", "shop-1"), { }, { })
        visitors.visitorsList.observe(activity) { adapter.submitData(activity.lifecycle, it) }
        visitors.getVisitors()
        settle { adapter.snapshot().size >= 2 }
        val rows = adapter.snapshot().items.filterIsInstance<VisitorDataModel.Visitor>().take(2)
            .map { it.log.personBase?.wholeName to it.log.logType }
        assertEquals(listOf("Tom Goossens" to 0, "Lies Smet" to 1), rows)
    }
}
