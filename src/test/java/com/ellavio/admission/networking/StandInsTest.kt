package com.ellavio.admission.networking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.common.enums.EnvisoEnvironmentValues
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.auth.profile.ProfileViewModel
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository.RcxConfigureRepository
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.repository.RcxLoginRepository
import com.ellavio.admission.ui.scan.scan_result.viewmodel.FindSubscriptionViewModel
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's own repositories, as its Hilt graph joins them (taken from the view models of
 * the started app), against the stand-ins (stubs/start.sh): right answers and the back ends' errors.
 */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    private val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { settle() }
    private val profile = ViewModelProvider(activity)[ProfileViewModel::class.java]
    private val scanning = ViewModelProvider(activity)[FindSubscriptionViewModel::class.java]
    private val prefs: EncryptedSharedPreferencesManager = scanning.field("encryptedSharedPreferencesManager")

    @Suppress("UNCHECKED_CAST")
    private fun <T> ViewModel.field(name: String): T = javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this) as T

    /** The answer after the loading state. */
    private fun <T> Flow<NetworkState<T>>.answer(): NetworkState<T> = runBlocking { first { it !is NetworkState.Loading } }

    @Test
    fun rcxAnswersItsShopAndRefusesAWrongShopPasswordAndAWrong2FACode() {
        prefs.writeStringValue("rcx_web_service_url", "https://localhost:8443/")
        val rcx: RcxConfigureRepository = profile.field("rcxConfigureRepository")
        fun version(password: String) = runBlocking { rcx.getWsdlVersion(GetWsdlVersionRequest(ServiceContextRequest("shop-1", "en", password))) }.answer()
        assertTrue(version("shop-secret") is NetworkState.Success)
        assertTrue(version("wrong") is NetworkState.Error)

        // Wrong 2FA code (employee chris, whose authenticator key the stand-in holds), then the right one.
        val login: RcxLoginRepository = profile.field("rcxLoginRepository")
        fun validated(code: String) = (runBlocking {
            login.validate2FA(Validate2FARequest(ServiceContextRequest("shop-1", "en", "shop-secret"), Validate2FARequest.Criteria("E3", "2fa-chris", code)))
        }.answer() as NetworkState.Success).data.result?.validated
        assertEquals(false, validated("000000"))
        val code = ProcessBuilder("python3", "stubs/rcx_server.py", "totp", "JBSWY3DPEHPK3PXP").start().inputStream.bufferedReader().readText().trim()
        assertEquals(true, validated(code))
    }

    @Test
    fun envisoScanGrantsATicketOnceAndTheAuthenticatorRenewsAnExpiredToken() {
        prefs.writeIntValue("enviso_environment_id", EnvisoEnvironmentValues.PRODUCTION.id)
        prefs.writeStringValue("enviso_api_key", "api-key-city-museum")
        prefs.writeStringValue("enviso_tenant_key", "tenant-key-city-museum")
        val login = runBlocking {
            profile.envisoLoginRepository.envisoLogin(EnvisoLoginRequestNew(EnvisoLoginRequestNew.CredentialsNew("gate@venue.example", "gate-pw")), "api-key-city-museum")
        }.answer() as NetworkState.Success
        prefs.writeStringValue("enviso_token", login.data.token)
        prefs.writeStringValue("enviso_refresh_token", login.data.refreshToken)

        val scans: ScanRepository = scanning.field("scanRepository")
        fun scan() = (runBlocking { scans.envisoScan("TICKET-0002", "AR1") }.answer() as NetworkState.Success).data
        scan()
        val second = scan()
        assertFalse(second.accessGranted)
        assertTrue(second.accessDeniedReason!!.startsWith("Ticket already scanned"))

        // Every token expires at the stand-in: the client's authenticator renews it on the 401
        // (renew-token) and the call goes through with the new token.
        val expired = prefs.readStringValue("enviso_token")
        (URL("https://localhost:443/_stub/expire-tokens").openConnection() as HttpsURLConnection).apply { requestMethod = "POST" }.responseCode
        assertTrue(runBlocking { profile.envisoLoginRepository.envisoAccessZone() }.answer() is NetworkState.Success)
        assertNotEquals(expired, prefs.readStringValue("enviso_token"))
    }
}
