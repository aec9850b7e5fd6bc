package com.ellavio.admission.ui.scan.app_tracing

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.ellavio.admission.ui.scan.app_tracing.viewmodel.AppTracingViewModel
import com.ellavio.admission.ui.scan.loggedIn
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** App tracing: switched on it collects the log; the upload puts it in the storage stand-in and clears it here. */
@RunWith(RobolectricTestRunner::class)
class AppTracingJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    /** Logged in and online, with the storage stand-in keeping uploads in [storage]. */
    private fun loggedInOnline(storage: File): AuthActivity {
        System.setProperty("firebase.storage.dir", storage.path)
        val activity = loggedIn()
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        return activity
    }

    @Test
    fun tracingOnUploadAndClear() {
        val storage = Files.createTempDirectory("storage").toFile()
        val activity = loggedInOnline(storage)
        val tracing = ViewModelProvider(activity)[AppTracingViewModel::class.java]
        val logs = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "App Details")

        tracing.appTracingState.value = true
        tracing.updateAppTracing()
        settle { logs.listFiles()?.any { it.readText().contains("Start Tracking") } == true }
        val trace = logs.listFiles()!!.single { it.name.endsWith("_app_tracing.txt") }

        activity.lifecycleScope.launch { tracing.uploadLogs() }
        val uploaded = File(storage, "admission/Admission/shop-1/${trace.name}")
        settle { uploaded.exists() && !logs.exists() }
        assertTrue(uploaded.readText().contains("Shop ID : shop-1"))
        assertFalse(logs.exists())
        assertEquals(false, tracing.loading.value)
    }

    @Test
    fun logsOfEarlierDaysAreAllUploadedAndTracingShowsOff() {
        val storage = Files.createTempDirectory("storage").toFile()
        val activity = loggedInOnline(storage)
        val tracing = ViewModelProvider(activity)[AppTracingViewModel::class.java]
        val logs = File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "App Details").apply { mkdirs() }
        // Tracing on for two earlier days: one file per day, both older than a day.
        val days = listOf("17-12-2026_id_app_tracing.txt", "18-12-2026_id_app_tracing.txt").map { name ->
            File(logs, name).apply { writeText("Start Tracking"); setLastModified(System.currentTimeMillis() - 3 * 24 * 3600_000L) }
        }
        tracing.appTracingState.value = true

        activity.lifecycleScope.launch { tracing.uploadLogs() }
        settle { !logs.exists() }
        days.forEach { assertTrue(it.name, File(storage, "admission/Admission/shop-1/${it.name}").exists()) }
        assertEquals(false, tracing.appTracingState.value)
    }
}
