package unnamed

import androidx.navigation.navOptions
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.activity.view.ScanActivity

/**
 * Opens the settings from the scan activity. Kind 0: the settings PIN was given, the settings
 * screen opens. Kind 1: the culture-event notice's "Settings" button, through the menu (PIN first).
 */
class ScanActivityListener(private val activity: ScanActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 0) {
            activity.navigateTo(R.id.settingsFragment, activity.intent.extras, navOptions { popUpTo(R.id.scanTicketFragment) })
        } else {
            activity.navigateMenu(R.id.settingsFragment)
        }
    }
}
