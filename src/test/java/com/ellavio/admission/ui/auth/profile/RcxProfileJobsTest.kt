package com.ellavio.admission.ui.auth.profile

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R
import com.ellavio.admission.di.room.entity.ProfileEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A profile connected to RCX (employee typed or picked from the list), from the app start to ScanActivity, and its next login. */
@RunWith(RobolectricTestRunner::class)
class RcxProfileJobsTest : ProfileJobsTestBase() {

    private fun toRcxLogin() {
        toSelectPlatform("Gate A")
        click(R.id.btnRcx)
        waitForScreen(R.id.rcxConfigurationFragment)
        scanQr(stub("stubs/rcx_server.py", "qr"))
        waitForScreen(R.id.rcxLoginFragment)
    }

    /** What the QR scan screen hands back to the configuration screen. */
    private fun scanQr(text: String) {
        screen.parentFragmentManager.setFragmentResult("rcx_configure_scan_key", bundleOf("rcx_configure_code" to text))
        idle()
    }

    private fun pickReader(position: Int) {
        waitFor("the readers") {
            navController.currentDestination?.id == R.id.rcxSelectReader || run { click(R.id.tvReader); false }
        }
        val list = view<RecyclerView>(R.id.rvEmployee)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000); idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitForScreen(R.id.rcxLoginFragment)
    }

    private fun login(user: String, password: String) {
        type(R.id.tvEmployee, user)
        type(R.id.etPassword, password)
        click(R.id.btnNext)
    }

    @Test
    fun rcxIsConfiguredByItsQrCodeAndABadCodeIsRefused() {
        toSelectPlatform("Gate A")
        click(R.id.btnRcx)
        waitForScreen(R.id.rcxConfigurationFragment)
        scanQr("not-a-configuration")
        waitForToast(string(R.string.invalid_qr_code))
        scanQr(stub("stubs/rcx_server.py", "qr"))
        waitForScreen(R.id.rcxLoginFragment)
    }

    @Test
    fun rcxLoginWithTypedNameRefusesWrongPasswordAndBlockedEmployeeThenOpensScanning() {
        toRcxLogin()
        pickReader(0)
        login("anna", "wrong")
        waitForToast(string(R.string.invalid_password))
        login("bert", "bert-pw")
        waitForToast(string(R.string.employee_blocked))
        login("anna", "anna-pw")
        waitForScreen(R.id.loginSuccessFragment)
        waitForScanActivity()
    }

    @Test
    fun employeePickedFromTheListWhenTypedLoginIsOff() {
        toRcxLogin()
        // The settings switch "prefAuth" (typed name and password) turned off, as its screen does.
        prefs.writeBooleanValue("prefAuth", false)
        launchRcxLoginAgain()
        waitFor("the employees") {
            navController.currentDestination?.id == R.id.rcxSelectEmployee || run { click(R.id.tvEmployee); false }
        }
        val list = view<RecyclerView>(R.id.rvEmployee)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000); idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layEmployeeItem).performClick()
        waitForScreen(R.id.rcxLoginFragment)
        assertEquals("Anna Peeters", view<android.widget.TextView>(R.id.tvEmployee).text.toString())
        pickReader(0)
        click(R.id.btnNext)
        waitForScreen(R.id.loginSuccessFragment)
        // Next login with typed login off: the saved profile's employee is looked up again, no password asked.
        openSavedProfile()
        assertEquals(View.GONE, view<View>(R.id.llPasswordRcx).visibility)
        click(R.id.btnLogin)
        waitForScreen(R.id.loginSuccessFragment)
    }

    /** On edit, the QR of a configuration other than the profile's clears its employee and reader. */
    @Test
    fun aChangedConfigurationOnEditClearsTheEmployeeAndReader() {
        editSavedProfile(ProfileEntity(0, "Gate Z", "shop-1", "https://localhost:8443/", "old-secret", "1", "",
            "u1", "user1", "User One", "", "r1", "Gate 1", "G1", "", 0, "", "", "", "", "", "", "", "", "", "", true, false, false))
        click(R.id.btnRcx)
        waitForScreen(R.id.rcxConfigurationFragment)
        // Opened configured, with the stored profile's version, as right after a QR.
        assertEquals(string(R.string.rcx_version, "1"), view<android.widget.TextView>(R.id.tvScanQrTitle).text.toString())
        scanQr(stub("stubs/rcx_server.py", "qr"))
        waitForScreen(R.id.rcxLoginFragment)
        assertEquals("", view<android.widget.TextView>(R.id.tvEmployee).text.toString())
        assertEquals("", view<android.widget.TextView>(R.id.tvReader).text.toString())
    }

    /** The login screen reads the setting when it opens: leave it and come back. */
    private fun launchRcxLoginAgain() {
        navController.popBackStack()
        idle()
        navController.navigate(R.id.action_rcxConfigurationFragment_to_rcxLoginFragment)
        waitForScreen(R.id.rcxLoginFragment)
    }

    @Test
    fun savedProfileLogsInWithTheRcxPasswordAgainOnAnotherReader() {
        toRcxLogin()
        pickReader(0)
        login("anna", "anna-pw")
        waitForScreen(R.id.loginSuccessFragment)
        openSavedProfile()
        assertEquals("Main entrance", view<android.widget.TextView>(R.id.tvRcxReaderName).text.toString())
        // Another reader picked on the login screen.
        click(R.id.tvRcxReaderName)
        waitForScreen(R.id.rcxSelectReader)
        val readers = view<RecyclerView>(R.id.rvEmployee)
        readers.measure(0, 0); readers.layout(0, 0, 1000, 2000); idle()
        readers.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitForScreen(R.id.profileLoginFragment)
        waitFor("the new reader") { view<android.widget.TextView>(R.id.tvRcxReaderName).text.toString() == "Garden gate" }
        type(R.id.etPassword, "wrong")
        click(R.id.btnLogin)
        waitFor("error") { view<android.widget.TextView>(R.id.tvError).text.toString() == string(R.string.invalid_password) }
        type(R.id.etPassword, "anna-pw")
        click(R.id.btnLogin)
        waitForScreen(R.id.loginSuccessFragment)
    }

    @Test
    fun twoFactorIsSetUpAndAWrongCodeIsRefusedThenAskedAgainAtTheSavedProfilesLogin() {
        toRcxLogin()
        pickReader(1)
        login("chris", "chris-pw")
        waitForScreen(R.id.configure2FAFragment)
        assertEquals("JBSWY3DPEHPK3PXP", view<android.widget.TextView>(R.id.tvAuthCode).text.toString())
        click(R.id.btnNext)
        waitForScreen(R.id.validate2FAFragment)
        enterCode("000000")
        waitFor("error") { view<View>(R.id.tvValidationError).visibility == View.VISIBLE }
        assertEquals("", view<android.widget.TextView>(R.id.etCode1).text.toString())
        enterCode(stub("stubs/rcx_server.py", "totp", "JBSWY3DPEHPK3PXP"))
        waitForScreen(R.id.loginSuccessFragment)
        // Next login, 2FA branch: the saved profile's login asks for the code again (the device's key is kept).
        openSavedProfile()
        type(R.id.etPassword, "chris-pw")
        click(R.id.btnLogin)
        waitForScreen(R.id.validate2FAFragment)
        enterCode(stub("stubs/rcx_server.py", "totp", "JBSWY3DPEHPK3PXP"))
        waitForScreen(R.id.loginSuccessFragment)
    }

    private fun enterCode(code: String) {
        listOf(R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4, R.id.etCode5, R.id.etCode6)
            .forEachIndexed { i, id -> view<android.widget.TextView>(id).text = code[i].toString() }
        click(R.id.btnSubmit)
    }
}
