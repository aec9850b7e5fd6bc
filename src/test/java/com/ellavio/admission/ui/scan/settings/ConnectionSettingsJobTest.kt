/*
 * Drives the settings screen of a logged-in activity to pick a connection timeout and turn on HTTP
 * tracing, then waits until both values are in the activity's prefs. It then builds a new Hilt
 * singleton component over the same application. It reads that component's providers by reflection
 * to check the client timeouts and the collector's notification flag.
 */
package com.ellavio.admission.ui.scan.settings

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.chuckerteam.chucker.api.ChuckerCollector
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.app.DaggerAdmissionApp_HiltComponents_SingletonC
import com.ellavio.admission.ui.scan.loggedIn
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment
import dagger.hilt.android.internal.modules.ApplicationContextModule
import javax.inject.Provider
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Connection timeout and HTTP tracing, set on the settings screen: the screen restarts the app, and the
 * restarted app's graph builds its HTTP clients (timeouts) and Chucker collector (tracing) from them.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectionSettingsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    /**
     * Reads a private Provider field of the generated component by its field name and calls get()
     * on it. The cast is unchecked, so a wrong T fails only where the result is used. A field name
     * that does not exist throws NoSuchFieldException from getDeclaredField.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.provided(name: String): T = (javaClass.getDeclaredField(name).also { it.isAccessible = true }.get(this) as Provider<T>).get()

    @Test
    fun timeoutAndTracingReachTheHttpClientsAfterTheRestart() {
        val activity = loggedIn()
        val screen = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        settle()
        screen.requireView().findViewById<View>(R.id.tvConnection).performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 1 is the list's second entry, and the wait below expects it to store 60 in
        // api_time_out, where the default read is 30.
        dialog.listView.performItemClick(null, 1, 1) // 1 min
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        screen.requireView().findViewById<View>(R.id.tvHttpTracing).performClick()
        // Both values must be in prefs before the new component is built below, since its clients
        // and collector are built from them.
        settle { activity.prefs.readIntValue("api_time_out", 30) == 60 && activity.prefs.readBooleanValue("setting_http_tracing") }
        // Leaving the screen before its restart fires: the restart ends the process, here the test's.
        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()

        val restarted = DaggerAdmissionApp_HiltComponents_SingletonC.builder().applicationContextModule(ApplicationContextModule(activity.application)).build()
        // The 60 stored in prefs comes out as 60_000 ms: the connect timeout on one client and the
        // read timeout on the other.
        assertEquals(60_000, restarted.provided<OkHttpClient>("provideEnvisoOKHttpClientProvider").connectTimeoutMillis)
        assertEquals(60_000, restarted.provided<OkHttpClient>("provideRcxOKHttpClientProvider").readTimeoutMillis)
        assertTrue(restarted.provided<ChuckerCollector>("provideChuckerCollectorProvider").showNotification)
    }
}
