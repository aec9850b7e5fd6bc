package com.ellavio.admission.ui.scan.settings

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.view.View
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.ellavio.admission.AndroidKeyStoreStandIn
import com.ellavio.admission.R
import com.ellavio.admission.StartProgram.Companion.settle
import com.ellavio.admission.ui.scan.activity.view.ScanActivity
import com.ellavio.admission.ui.scan.scanActivity
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel
import com.google.android.material.button.MaterialButton
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import unnamed.SettingsAccessHelper

/** Settings jobs on the settings screen after a login: a changed PIN guards the settings, the dim timer dims the screen, the language, the default scanner. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = AndroidKeyStoreStandIn.install()
    }

    /** The scan activity on its settings screen; [button] of it clicked once the screen is [ready], and the sheet that opens. */
    private fun settings(button: Int, ready: (SettingsViewModel) -> Boolean = { true }): Pair<ScanActivity, android.app.Dialog> {
        val scan = scanActivity()
        ShadowDialog.getLatestDialog()?.dismiss() // the one-time culture event notice
        scan.navController.navigate(R.id.settingsFragment)
        val screen = { scan.supportFragmentManager.findFragmentById(R.id.navHostScanFragment)!!.childFragmentManager.fragments.firstOrNull() as? SettingsFragment }
        settle { scan.findViewById<View>(button)?.isShown == true && screen()?.let { ready(it.getViewModel() as SettingsViewModel) } == true }
        scan.findViewById<View>(button).performClick()
        settle()
        return scan to ShadowDialog.getLatestDialog()
    }

    @Test
    fun changedPinGuardsTheSettings() {
        val (scan, change) = settings(R.id.btnChangePin)
        change.findViewById<AppCompatEditText>(R.id.etNewPin).setText("2468")
        change.findViewById<AppCompatEditText>(R.id.etConfirmPin).setText("2468")
        change.findViewById<View>(R.id.btnYes).performClick()
        settle { scan.prefs.readStringValue("settings_pin") == "2468" }
        var opened = false
        SettingsAccessHelper.open(scan, scan.lifecycle, scan.prefs, scan.appTracingManager, {}) { opened = true }
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<AppCompatEditText>(R.id.etPin).setText("1234")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        assertFalse(opened)
        sheet.findViewById<AppCompatEditText>(R.id.etPin).setText("2468")
        sheet.findViewById<View>(R.id.btnYes).performClick()
        assertTrue(opened)
    }

    @Test
    fun dimTimerDimsTheIdleScreen() {
        val (scan, sheet) = settings(R.id.btnDimDisplayTimer)
        sheet.findViewById<NumberPicker>(R.id.npMinute).value = 2
        sheet.findViewById<View>(R.id.btnYes).performClick()
        settle { scan.prefs.readIntValue("setting_dim_display_timer", 0) == 2 }
        assertEquals(scan.getString(R.string.dim_display_time, 2), scan.findViewById<TextView>(R.id.btnDimDisplayTimer).text.toString())
        shadowOf(scan.mainLooper).idleFor(Duration.ofMinutes(1))
        assertEquals(-1f, scan.window.attributes.screenBrightness)
        shadowOf(scan.mainLooper).idleFor(Duration.ofMinutes(1))
        assertEquals(0.05f, scan.window.attributes.screenBrightness)
        scan.onUserInteraction()
        assertEquals(-1f, scan.window.attributes.screenBrightness)
    }

    @Test
    fun languageIsStoredAndTheAppSwitchesToIt() {
        val (scan, sheet) = settings(R.id.btnLanguage)
        sheet.findViewById<RadioButton>(R.id.rbDutch).isChecked = true
        sheet.findViewById<View>(R.id.btnYes).performClick()
        settle { scan.prefs.readStringValue("setting_language_code") == "nl" }
        assertEquals("nl", Locale.getDefault().language)
        val row = { ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<ScanActivity>().firstOrNull()?.findViewById<TextView>(R.id.btnLanguage) }
        settle { row()?.isShown == true } // the settings screen of the activity recreated in Dutch
        assertEquals("Dutch", row()!!.text.toString())
        Locale.setDefault(Locale.ENGLISH)
    }

    @Test
    fun chosenDefaultScannerIsStored() {
        ShadowBuild.setManufacturer("Newland") // a device with a hardware scanner: its mode is offered
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true) // after the camera, the first
        val (scan, dialog) = settings(R.id.btnDefaultScanner) { it.defaultScanner.value != null }
        val modes = (dialog as AlertDialog).listView
        val last = modes.adapter.count - 1
        modes.performItemClick(modes.adapter.getView(last, null, modes), last, last.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val chosen = modes.adapter.getItem(last).toString()
        settle { scan.prefs.readStringValue("setting_default_scanner") == chosen }
        assertEquals(chosen, scan.prefs.readStringValue("setting_default_scanner"))
        scan.findViewById<View>(R.id.btnDefaultScanner).performClick() // reopened, the dialog preselects the chosen mode
        settle { ShadowDialog.getLatestDialog() !== dialog }
        assertEquals(last, (ShadowDialog.getLatestDialog() as AlertDialog).listView.checkedItemPosition)
        val scanner = scanActivity(scan.intent).findViewById<MaterialButton>(R.id.btnScannerMode) // the next login's scan screen starts in the chosen (last) mode
        settle { scanner.isChecked }
        assertTrue(scanner.isChecked)
    }
}
