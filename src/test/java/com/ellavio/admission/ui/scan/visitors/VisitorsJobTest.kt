package com.ellavio.admission.ui.scan.visitors

import androidx.lifecycle.ViewModelProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.ui.scan.loggedIn
import com.ellavio.admission.ui.scan.visitors.model.datamodel.VisitorDataModel
import com.ellavio.admission.ui.scan.visitors.view.adapters.VisitorsAdapter
import com.ellavio.admission.ui.scan.visitors.viewmodel.VisitorsViewModel
import com.ellavio.admission.utils.TimeAgoType
import java.net.URL
import java.util.TimeZone
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Today's visitors against the RCX stand-in (stubs/start.sh): after a login with a saved profile, scans at
 * its reader show as today's visitor rows and raise the reader's count. The visitors screen's view
 * model is taken from the graph of the running app.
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
        // The shop's UTC offset as the profile's configuration keeps it (ProfileSaveTask asks the service).
        ViewModelProvider(activity)[ProfileViewModel::class.java].getUtcOffset("shop-1", "shop-secret")
        val prefs = VisitorsViewModel::class.java.getDeclaredField("encryptedSharedPreferencesManager").apply { isAccessible = true }.get(visitors) as EncryptedSharedPreferencesManager
        settle { prefs.readIntValue("rcx_utc_offset") != 0 }
        visitors.getVisitors()
        settle { adapter.snapshot().size >= 2 }
        val logs = adapter.snapshot().items.filterIsInstance<VisitorDataModel.Visitor>().take(2).map { it.log }
        assertEquals(listOf("Tom Goossens" to 0, "Lies Smet" to 1), logs.map { it.personBase?.wholeName to it.logType })
        // Scanned seconds ago: each row reads "Just now" or "N seconds ago", not the shop's UTC offset back.
        assertTrue(logs.all { it.showTime == TimeAgoType.JustNow || it.showTime is TimeAgoType.SecondsAgo })
    }
}
