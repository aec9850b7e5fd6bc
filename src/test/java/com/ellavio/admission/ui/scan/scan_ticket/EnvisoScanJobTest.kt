package com.ellavio.admission.ui.scan.scan_ticket

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.scanActivity
import com.ellavio.admission.ui.scan.grantPermissions
import com.ellavio.admission.ui.scan.startedBy
import com.ellavio.admission.ui.scan.type
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

/**
 * Scanning with Enviso: a saved Enviso-only profile (City Museum, reader AR3 of zone Exhibition at the
 * Enviso stand-in) logs in, and codes typed on the scan screen go to Enviso's scan and end in their result sheet.
 */
@RunWith(RobolectricTestRunner::class)
class EnvisoScanJobTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    /** The stand-in's login as the app's login page makes it: the session's access and refresh tokens. */
    private fun envisoSession(): JSONObject {
        val connection = URL("https://api.platform.example/authenticationapi/v1/login/user").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("x-api-key", "api-key-city-museum")
        connection.outputStream.use { it.write("""{"credentials": {"email": "gate@venue.example", "password": "gate-pw"}}""".toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** The stand-in's test hook makes [ticket] unused again (a stand-in started before the hook answers 404). */
    private fun unscan(ticket: String) =
        (URL("https://api.platform.example/_stub/unscan/$ticket").openConnection() as HttpsURLConnection).run { requestMethod = "POST"; responseCode }

    private fun scanActivity(withRcx: Boolean = false): ScanActivity {
        val session = envisoSession()
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE)
            .allowMainThreadQueries().build()
        runBlocking {
            // With RCX too: employee anna at reader R1 of the RCX stand-in (its public key signs the reader summary call).
            val rcx = if (!withRcx) List(6) { "" } else listOf("shop-1", "https://localhost:8443/", "shop-secret", "1",
                ProcessBuilder("python3", "stubs/rcx_server.py", "pubkey").start().inputStream.bufferedReader().readText().trim(), "E1")
            db.profileDao().upsertProfile(ProfileEntity(0, "Box Office", rcx[0], rcx[1], rcx[2], rcx[3], rcx[4], rcx[5],
                if (withRcx) "anna" else "", "", "", if (withRcx) "R1" else "", "", "", "",
                1, session.getString("token"), session.getString("refreshToken"), "api-key-city-museum", "tenant-key-city-museum",
                "1001", "City Museum", "gate@venue.example", "Z200", "AR3", "Exhibition door", withRcx, true, false))
        }
        db.close()
        grantPermissions()
        val auth = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val profiles = { auth.findViewById<RecyclerView>(R.id.rvProfiles) }
        settle { profiles()?.childCount == 1 }
        profiles().getChildAt(0).performClick()
        settle { auth.findViewById<View>(R.id.btnLogin) != null }
        if (withRcx) auth.findViewById<View>(R.id.llPasswordRcx).findViewById<EditText>(R.id.etPassword).setText("anna-pw")
        auth.findViewById<View>(R.id.btnLogin).performClick()
        return scanActivity(startedBy(auth)).also { ShadowDialog.getLatestDialog()?.dismiss() }
    }

    @Test
    fun ticketCodesGoToEnvisoScanAndShowItsAnswer() {
        val scan = scanActivity()
        val granted = scan.getString(R.string.access_granted)
        // The stand-in keeps scanned tickets used: the first of its tickets it grants (again) at the Exhibition door.
        val ticket = listOf("TICKET-0003", "TICKET-0001", "TICKET-0002").firstOrNull { unscan(it); scan.type(it)[0] == granted }
        assertTrue("the Enviso stand-in grants none of its tickets any more (restart it: its _stub/unscan hook makes them unused)", ticket != null)
        val again = scan.type(ticket!!)
        assertEquals(scan.getString(R.string.access_denied), again[0])
        assertTrue(again[1], again[1].startsWith("Ticket already scanned at"))
        assertEquals(listOf(scan.getString(R.string.access_denied), "Ticket not found"), scan.type("NO-SUCH-TICKET"))
    }

    /** With RCX configured too, a scanner's code of the RCX configuration's exclusive-access form (prefix EX, 8 long) goes to Enviso. */
    @Test
    fun exclusiveAccessCodeFromAScannerGoesToEnvisoBesideRcx() {
        ShadowBuild.setManufacturer("Newland")
        val scan = scanActivity(withRcx = true)
        settle { scan.cardReadingLibManager.config != null }
        val before = ShadowDialog.getLatestDialog()
        scan.sendBroadcast(Intent("nlscan.action.SCANNER_RESULT")
            .putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "EX123456").putExtra("SCAN_BARCODE_TYPE", 258))
        settle { ShadowDialog.getLatestDialog().let { it != before && it?.isShowing == true && it.findViewById<TextView>(R.id.tvStatus) != null } }
        assertEquals(listOf(scan.getString(R.string.access_denied), "Ticket not found"),
            listOf(R.id.tvStatus, R.id.tvSubtitle).map { ShadowDialog.getLatestDialog().findViewById<TextView>(it).text.toString() })
    }
}
