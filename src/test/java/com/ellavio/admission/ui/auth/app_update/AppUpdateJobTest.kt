package com.ellavio.admission.ui.auth.app_update

import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.StartProgram.Companion.visibleTexts
import com.ellavio.admission.googlevision.ScanModeManager
import com.ellavio.admission.ui.auth.activity.view.AuthActivity
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** At the app start, a newer version on Play opens the update screen; it is downloaded and installed. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    private val play get() = ScanModeManager(ApplicationProvider.getApplicationContext()).appUpdateManager as FakeAppUpdateManager

    @After
    fun noUpdate() = play.setUpdateNotAvailable()

    @Test
    fun aNewerVersionIsOfferedDownloadedAndInstalled() {
        play.setUpdateAvailable(99)
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get().also { settle() }
        assertEquals(R.id.appUpdateFragment, activity.navController.currentDestination?.id)
        assertTrue(visibleTexts(activity.window.decorView).contains("MaterialTextView: A new update is available."))
        // Update, the download finishes, Restart on the snackbar completes the install.
        activity.findViewById<View>(R.id.btnUpdate).performClick()
        settle()
        play.userAcceptsUpdate()
        play.downloadStarts()
        play.downloadCompletes()
        settle()
        assertTrue(visibleTexts(activity.window.decorView).any { it.endsWith(": An update has been downloaded.") })
        activity.snackbar!!.view.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        settle()
        assertTrue(play.isInstallSplashScreenVisible)
    }
}
