package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager
import com.ellavio.admission.di.encrypted_shared_preferences.utils.EncryptedSharedPreferencesKeys
import com.ellavio.admission.ui.scan.settings.view.ChangeSettingsPinBottomSheet
import com.ellavio.admission.ui.scan.settings.view.SettingsPinBottomSheet

/**
 * Opens the settings behind the settings PIN. With a PIN stored, the PIN sheet must be answered
 * with it; with none stored yet, a new PIN is set first. onGranted runs after the right PIN,
 * onDismissed when the sheet is closed without it.
 */
object SettingsAccessHelper {

    @JvmStatic
    fun open(
        activity: Activity,
        lifecycle: Lifecycle,
        preferences: EncryptedSharedPreferencesManager,
        tracer: AppTracingManager,
        onDismissed: () -> Unit,
        onGranted: () -> Unit
    ) {
        var granted = false
        val pin = preferences.readStringValue(EncryptedSharedPreferencesKeys.SETTINGS_PIN).orEmpty()
        val sheet = if (pin.isEmpty()) {
            ChangeSettingsPinBottomSheet(activity) { newPin ->
                preferences.writeStringValue(EncryptedSharedPreferencesKeys.SETTINGS_PIN, newPin)
                tracer.addLog(AppTracingManager.SETTING_CHANGED, "Changed setting Pin")
                granted = true
                onGranted()
            }
        } else {
            SettingsPinBottomSheet(activity, pin) {
                tracer.addLog(AppTracingManager.SCREEN_OPEN, "Settings")
                granted = true
                onGranted()
            }
        }
        sheet.setOnDismissListener { if (!granted) onDismissed() }
        lifecycle.addObserver(sheet)
        sheet.show()
    }
}
