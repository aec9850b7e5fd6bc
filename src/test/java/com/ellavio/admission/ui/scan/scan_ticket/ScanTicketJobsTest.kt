package com.ellavio.admission.ui.scan.scan_ticket

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.googlevision.ScanMode
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.scan_ticket.view.ScanTicketFragment
import com.ellavio.admission.ui.scan.scanActivity
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The ticket scan screen (the scan activity's start) after a login: a code from a hardware scanner,
 * a person searched on the manual entry, and a museum pass, each to its result sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ScanTicketJobsTest {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    private lateinit var scan: ScanActivity

    private fun openScanScreen() {
        scan = scanActivity()
        ShadowDialog.getLatestDialog()?.dismiss() // the one-time culture event notice
    }

    /** The toolbar's manual entry. */
    private fun manualEntry(destination: Int) {
        settle()
        shadowOf(scan).clickMenuItem(R.id.action_manual_entry)
        settle { scan.navController.currentDestination?.id == destination }
    }

    private fun enter(field: Int, code: String) = scan.findViewById<EditText>(field)!!.run {
        setText(code)
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    private fun shownSheet() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<TextView>(R.id.tvStatus) != null }

    /** The result sheet that shows next. */
    private fun sheet(): Dialog {
        settle { shownSheet() != null }
        return shownSheet()!!
    }

    /** The status of the result sheet that shows next, which is then closed. */
    private fun result(): String = sheet().let { sheet ->
        sheet.findViewById<TextView>(R.id.tvStatus)!!.text.toString().also { sheet.dismiss(); settle() }
    }

    @Test
    fun newlandScannerCodeEndsInItsResult() {
        ShadowBuild.setManufacturer("Newland")
        openScanScreen()
        val ticket = scan.supportFragmentManager.findFragmentById(R.id.navHostScanFragment)!!.childFragmentManager.fragments.single() as ScanTicketFragment
        // A Newland device starts in its scanner's mode
        settle { ticket.scanTicketViewModel.scanMode.value?.first == ScanMode.SCANNER }
        assertEquals(ScanMode.SCANNER, ticket.scanTicketViewModel.scanMode.value?.first)
        // and its mode buttons show it
        settle { ticket.binding.btnScannerMode.isChecked }
        assertEquals(listOf(false, true, false), ticket.binding.run { listOf(btnCameraMode, btnScannerMode, btnNfcMode) }.map { it.isChecked })
        scan.sendBroadcast(Intent("nlscan.action.SCANNER_RESULT")
            .putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", "1000000001").putExtra("SCAN_BARCODE_TYPE", 258))
        assertEquals(scan.getString(R.string.access_granted), result())
    }

    @Test
    fun shortManualCodeFindsThePersonWhoseCardIsChecked() {
        openScanScreen()
        manualEntry(R.id.manualScanFragment)
        enter(R.id.etManualCardNum, "1001")
        val rows = scan.findViewById<RecyclerView>(R.id.rvCards)!!
        settle { rows.childCount == 1 }
        assertEquals("Eva Claes", rows.getChildAt(0).findViewById<TextView>(R.id.tvName)!!.text.toString())
        assertEquals("KLANT : 1000000001", rows.getChildAt(0).findViewById<TextView>(R.id.tvCardNumber)!!.text.toString())
        rows.getChildAt(0).performClick()
        assertEquals(scan.getString(R.string.access_granted), result())
    }

    /** With verification codes on, a wrong code is refused with the error reply's text and the card is not checked; the right one checks it. */
    @Test
    fun manualEntryChecksTheVerificationCodeBeforeTheCard() {
        openScanScreen()
        scan.viewModel.preferences.sharedPreferences.edit().putBoolean("prefVerifCode", true).commit()
        manualEntry(R.id.manualScanFragment)
        scan.findViewById<EditText>(R.id.etManualCardNum)!!.setText("1000000001")
        enter(R.id.etManualVerificationNum, "9999")
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(scan.getString(R.string.api_error_message), ShadowToast.getTextOfLatestToast())
        settle()
        assertNull(shownSheet())
        enter(R.id.etManualVerificationNum, "1234")
        assertEquals(scan.getString(R.string.access_granted), result())
    }

    /** Card 1000000003's museum pass subscription (S5) made [active] at the RCX stand-in. */
    private fun museumPassActive(active: Boolean) {
        val connection = URL("https://localhost:8443/Subscriptions/ChangeSubscriptionActiveState").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"context": {"shopId": "shop-1", "Password": "shop-secret"}, "criteria": {"SubscriptionId": "S5", "IsActive": $active}}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    @Test
    fun unregisteredMuseumPassLeadsToTheMuseumCardCheckWhereThePassIsRegistered() {
        museumPassActive(false)
        try { museumPassCheck() } finally { museumPassActive(true) }
    }

    private fun museumPassCheck() {
        openScanScreen()
        manualEntry(R.id.manualScanFragment)
        enter(R.id.etManualCardNum, "1000000003")
        settle { scan.navController.currentDestination?.id == R.id.scanMuseumPassFragment }
        ShadowDialog.getLatestDialog()?.dismiss() // the museum pass intro
        manualEntry(R.id.manualScanMuseumPassFragment)
        enter(R.id.etMuseumPassCard, "MP0001")
        val sheet = sheet()
        assertEquals(scan.getString(R.string.valid_museum_pass), sheet.findViewById<TextView>(R.id.tvStatus)!!.text.toString())
        sheet.findViewById<View>(R.id.btnActivateMuseumPass)!!.performClick()
        val title = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.tvTitle)?.text?.toString() }
        settle { title() != null }
        assertEquals(scan.getString(R.string.membership_actiated), title())
        assertEquals(scan.getString(R.string.activation_description, "1000000003"),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvDescription)!!.text.toString())
    }
}
