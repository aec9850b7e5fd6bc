package com.ellavio.admission.ui.auth.profile

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.Spinner
import com.ellavio.admission.common.enums.EnvisoEnvironment
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellavio.admission.R
import androidx.room.Room
import com.ellavio.admission.di.room.database.ProfileDatabase
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.di.room.utils.RoomDatabaseKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.net.URL
import java.net.URLEncoder
import javax.net.ssl.HttpsURLConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A new profile connected to Enviso (QR keys, web login, zone and reader), then scanning. */
@RunWith(RobolectricTestRunner::class)
class EnvisoProfileJobsTest : ProfileJobsTestBase() {

    private fun toEnvisoConfiguration() {
        toSelectPlatform("Box office")
        click(R.id.btnEnviso)
        waitForScreen(R.id.envisoConfigurationFragment)
    }

    /** The QR read on the scan screen (a Newland scanner's broadcast), with the environment chosen there. */
    private fun scanQr(text: String) {
        ShadowBuild.setManufacturer("Newland")
        shadowOf(activity).clickMenuItem(R.id.actionScanQrCode)
        waitForScreen(R.id.envisoConfigScanFragment)
        view<Spinner>(R.id.spEnv).setSelection(1)
        activity.sendBroadcast(Intent("nlscan.action.SCANNER_RESULT").putExtra("SCAN_STATE", "ok").putExtra("SCAN_BARCODE1", text).putExtra("SCAN_BARCODE_TYPE", 258))
        waitForScreen(R.id.envisoConfigurationFragment)
    }

    /** The sign-in the web page does; its answer page calls EnvisoLoginBridge.onLogin(token). */
    private fun signInOnWebPage(email: String, password: String): String {
        val connection = URL("https://api.platform.example/login").openConnection() as HttpsURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use {
            it.write("email=${URLEncoder.encode(email, "UTF-8")}&password=$password".toByteArray())
        }
        val page = connection.inputStream.bufferedReader().readText()
        return Regex("<p id=\"token\">([^<]+)</p>").find(page)!!.groupValues[1]
    }

    private fun findTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { findTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The login page hands its token to the app (the JS bridge's onLogin). */
    private fun onLogin(token: String) {
        val bridge = shadowOf(findWebView(screen.requireView())!!).getJavascriptInterface("EnvisoLoginBridge")
        bridge.javaClass.getMethod("onLogin", String::class.java).apply { isAccessible = true }.invoke(bridge, token)
    }

    private fun toWebLogin(qrTenant: String = "City Museum") {
        toEnvisoConfiguration()
        scanQr(stub("stubs/enviso_server.py", "qr", qrTenant))
        click(R.id.btnNext)
        waitForScreen(R.id.envisoLoginFragment)
    }

    /** Signed in as [user] (gate: two tenants; solo: one, Summer Festival) with the QR keys of [qrTenant]. */
    private fun toZoneAndReaderChoice(user: String = "gate", qrTenant: String = "City Museum") {
        toWebLogin(qrTenant)
        onLogin("not-a-token")
        waitForToast(string(R.string.api_error_message))
        ShadowToast.reset()
        onLogin(signInOnWebPage("$user@venue.example", "$user-pw"))
        waitForScreen(R.id.envisoZoneReaderSelectionFragment)
        // The production login succeeded: no error shown, and the profile stays on production.
        idle()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(EnvisoEnvironment.PRODUCTION.code, prefs.readIntValue("enviso_environment_id"))
    }

    /** A user without access to the configured tenant: its zones are refused (403). */
    @Test
    fun refusedZonesBringTheLoginPageBackAndTheKeysStay() {
        toWebLogin()
        val page = findWebView(screen.requireView())!!
        onLogin(signInOnWebPage("solo@venue.example", "solo-pw"))
        waitForToast(string(R.string.enviso_zone_error))
        waitFor("the login page") { page.visibility == View.VISIBLE && shadowOf(page).lastLoadedUrl == EnvisoEnvironment.PRODUCTION.loginUrl }
        activity.onBackPressedDispatcher.onBackPressed()
        waitForScreen(R.id.envisoConfigurationFragment)
        assertEquals("api-key-city-museum", view<TextView>(R.id.txtAPIKey).text.toString())
        click(R.id.btnNext)
        waitForScreen(R.id.envisoLoginFragment)
        onLogin(signInOnWebPage("gate@venue.example", "gate-pw"))
        waitForScreen(R.id.envisoZoneReaderSelectionFragment)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun pickFirst(screenId: Int, text: String? = null) {
        waitForScreen(screenId)
        val list = view<RecyclerView>(R.id.rvEmployee)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000); idle()
        val position = (0 until list.adapter!!.itemCount).first { i ->
            text == null || findTexts(list.findViewHolderForAdapterPosition(i)!!.itemView).contains(text)
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitForScreen(R.id.envisoZoneReaderSelectionFragment)
    }

    @Test
    fun envisoIsConfiguredByItsQrCodeAndABadCodeIsRefused() {
        toEnvisoConfiguration()
        scanQr("only-one-part")
        waitForToast(string(R.string.invalid_qr_code))
        scanQr(stub("stubs/enviso_server.py", "qr"))
        assertEquals("api-key-city-museum", view<TextView>(R.id.txtAPIKey).text.toString())
        assertEquals("tenant-key-city-museum", view<TextView>(R.id.txtTenantKey).text.toString())
    }

    /** On edit, the Enviso configuration of a saved profile opens with the profile's keys. */
    @Test
    fun anEnvisoProfileOpenedForEditShowsItsKeys() {
        editSavedProfile(ProfileEntity(0, "Box office", "", "", "", "", "", "", "", "", "", "", "", "", "", 1, "", "",
            "api-key-city-museum", "tenant-key-city-museum", "", "", "", "", "", "", false, true, false))
        click(R.id.btnEnviso)
        waitForScreen(R.id.envisoConfigurationFragment)
        assertEquals("api-key-city-museum", view<TextView>(R.id.txtAPIKey).text.toString())
        assertEquals("tenant-key-city-museum", view<TextView>(R.id.txtTenantKey).text.toString())
        click(R.id.btnNext)
        waitForScreen(R.id.envisoLoginFragment)
    }

    private fun saveProfileWithFirstZoneAndReader(user: String = "gate", qrTenant: String = "City Museum") {
        toZoneAndReaderChoice(user, qrTenant)
        click(R.id.btnNext)
        assertEquals(string(R.string.empty_zone), view<TextView>(R.id.tvError).text.toString())
        click(R.id.tvAccessZone)
        pickFirst(R.id.envisoselectZone)
        waitFor("the zone's readers") {
            navController.currentDestination?.id == R.id.envisoselectReader || run { click(R.id.tvReader); false }
        }
        pickFirst(R.id.envisoselectReader)
        click(R.id.btnNext)
        waitForScreen(R.id.loginSuccessFragment)
        waitForScanActivity()
    }

    @Test
    fun envisoWebLoginThenZoneAndReaderChoiceSavesTheProfile() {
        saveProfileWithFirstZoneAndReader("solo", "Summer Festival")
        // The user's one tenant, not picked, is saved with its name (the drawer's "Tenant - Summer Festival").
        val db = Room.databaseBuilder(activity, ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE).build()
        assertEquals("Summer Festival", runBlocking { db.profileDao().getProfiles().first() }.single().envisoTenantName)
        db.close()
        // A taken name: the saved profile's name cannot be given to a new one.
        launch()
        waitForScreen(R.id.selectProfileFragment)
        click(R.id.btnCreateProfile)
        waitForScreen(R.id.profileCreationFragment)
        type(R.id.etProfileName, "box office")
        click(R.id.btnNext)
        waitFor("the name check") { view<TextView>(R.id.tvError).text.toString() == string(R.string.username_already_exists) }
    }

    @Test
    fun anotherTenantOfTheUserIsChosenBeforeItsZoneAndReader() {
        toZoneAndReaderChoice()
        click(R.id.tvTenant)
        waitForScreen(R.id.envisoselectTenant)
        pickFirst(R.id.envisoselectTenant, "Summer Festival")
        waitFor("the tenant's zones") {
            click(R.id.tvAccessZone)
            val shown = navController.currentDestination?.id == R.id.envisoselectZone &&
                view<RecyclerView>(R.id.rvEmployee).let { it.measure(0, 0); it.layout(0, 0, 1000, 2000); findTexts(it) }
                    .contains("Festival gate")
            if (!shown && navController.currentDestination?.id == R.id.envisoselectZone) navController.popBackStack()
            shown
        }
        pickFirst(R.id.envisoselectZone, "Festival gate")
        waitFor("the zone's readers") {
            navController.currentDestination?.id == R.id.envisoselectReader || run { click(R.id.tvReader); false }
        }
        pickFirst(R.id.envisoselectReader)
        click(R.id.btnNext)
        waitForScreen(R.id.loginSuccessFragment)
    }

    /** Five taps on the version of the saved profile's login open the developer settings. */
    @Test
    fun developerSettingsAskTheirPasswordAndKeepTheChosenEnvironment() {
        saveProfileWithFirstZoneAndReader()
        // Two tenants, none picked: the token's tenant's name is saved (the drawer's "Tenant - City Museum").
        val db = Room.databaseBuilder(activity, ProfileDatabase::class.java, RoomDatabaseKeys.PROFILE_DATABASE).build()
        assertEquals("City Museum", runBlocking { db.profileDao().getProfiles().first() }.single().envisoTenantName)
        db.close()
        // The password as the app keeps it from Remote Config.
        prefs.writeStringValue("ADMISSION_DEVELOPER_SETTINGS", "dev-pw")
        openSavedProfile()
        fun openSheet(): Dialog { repeat(5) { click(R.id.tvVersionName) }; return ShadowDialog.getLatestDialog() }
        var sheet = openSheet()
        sheet.findViewById<Spinner>(R.id.spEnv).setSelection(2)
        sheet.findViewById<TextView>(R.id.etPassword).text = "wrong"
        sheet.findViewById<View>(R.id.btnYes).performClick()
        assertEquals(string(R.string.invalid_password), sheet.findViewById<TextView>(R.id.tvError).text.toString())
        sheet.findViewById<TextView>(R.id.etPassword).text = "dev-pw"
        sheet.findViewById<CompoundButton>(R.id.swDeveloperSettings).isChecked = true
        sheet.findViewById<View>(R.id.btnYes).performClick()
        idle()
        assertEquals(false, sheet.isShowing)
        // The choice is saved in the background: the sheet opened again shows it once stored.
        waitFor("the saved environment") { sheet = openSheet(); (sheet.findViewById<Spinner>(R.id.spEnv).selectedItemPosition == 2).also { if (!it) sheet.dismiss() } }
        assertEquals(true, sheet.findViewById<CompoundButton>(R.id.swDeveloperSettings).isChecked)
    }
}
