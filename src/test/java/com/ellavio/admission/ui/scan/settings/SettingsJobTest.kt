/*
 * Takes SettingsViewModel from a logged-in activity's ViewModelProvider, changes one setting
 * through it and waits until the pref is written. Each test then checks the visible effect:
 * whether the PIN sheet opened by SettingsAccessHelper runs its callback, the window brightness as
 * the main looper's clock advances, or the JVM's default Locale.
 */
package com.ellavio.admission.ui.scan.settings

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProvider
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.scan.loggedIn
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel
import com.ellavio.admission.ui.scan.settings.enums.Language
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingsAccessHelper

/** Settings jobs on the running app's view model: a changed PIN guards the settings, the dim timer dims the screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    @Test
    fun changedPinGuardsTheSettings() {
        val activity = loggedIn()
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        settings.updatePin("2468")
        settle { activity.prefs.readStringValue("settings_pin") == "2468" }
        var opened = false
        SettingsAccessHelper.open(activity, activity.lifecycle, activity.prefs, activity.appTracingManager, {}) { opened = true }
        val sheet = ShadowDialog.getLatestDialog()
        // 1234 differs from the PIN just saved, so the callback must not run. The same sheet is
        // then used again with the right PIN.
        sheet.findViewById<AppCompatEditText>(R.id.etPin).setText("1234")
        sheet.findViewById<android.view.View>(R.id.btnYes).performClick()
        assertFalse(opened)
        sheet.findViewById<AppCompatEditText>(R.id.etPin).setText("2468")
        sheet.findViewById<android.view.View>(R.id.btnYes).performClick()
        assertTrue(opened)
    }

    @Test
    fun dimTimerDimsTheIdleScreen() {
        val activity = loggedIn()
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        // A value of 2 means two idle minutes. After one minute the brightness is still -1, the
        // window's "no override" value. After the second it drops to 0.05, and any user
        // interaction sets it back to -1.
        settings.updateDimDisplayTimer(2)
        settle { activity.prefs.readIntValue("setting_dim_display_timer", 0) == 2 }
        activity.applyDimDisplayTimer()
        shadowOf(activity.mainLooper).idleFor(Duration.ofMinutes(1))
        assertEquals(-1f, activity.window.attributes.screenBrightness)
        shadowOf(activity.mainLooper).idleFor(Duration.ofMinutes(1))
        assertEquals(0.05f, activity.window.attributes.screenBrightness)
        activity.onUserInteraction()
        assertEquals(-1f, activity.window.attributes.screenBrightness)
    }

    @Test
    fun languageIsStoredAndTheAppSwitchesToIt() {
        val activity = loggedIn()
        val settings = ViewModelProvider(activity)[SettingsViewModel::class.java]
        settings.updateLanguage(Language.DUTCH)
        activity.updateLocale(Locale(Language.DUTCH.localeCode))
        settle { activity.prefs.readStringValue("setting_language_code") == "nl" }
        assertEquals("nl", Locale.getDefault().language)
        // Sets the JVM default back so later tests in the same run do not start in Dutch. It is
        // reached only if the assertion above passes.
        Locale.setDefault(Locale.ENGLISH)
    }
}
