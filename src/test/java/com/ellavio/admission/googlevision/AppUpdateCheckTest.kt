package com.ellavio.admission.googlevision

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppUpdateCheckTest {
    private fun ScanModeManager.check(): String? {
        val result = CoroutineScope(Dispatchers.Main).async { checkApkVersion() }
        shadowOf(Looper.getMainLooper()).idle()
        return result.getCompleted()
    }

    @Test
    fun updateIsOfferedOnlyWhenPlayHasANewerVersion() {
        val manager = ScanModeManager(ApplicationProvider.getApplicationContext())
        val fake = manager.appUpdateManager as FakeAppUpdateManager
        fake.setUpdateNotAvailable()
        assertNotNull(manager.check())
        fake.setUpdateAvailable(99)
        assertNull(manager.check())
    }
}
