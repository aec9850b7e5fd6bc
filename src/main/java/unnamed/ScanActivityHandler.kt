package unnamed

import androidx.activity.OnBackPressedCallback
import com.ellavio.admission.ui.scan.activity.view.ScanActivity

/**
 * The scan screen's small callbacks. Kind 0, back pressed: an open drawer is closed first,
 * then the screen goes back, and the activity closes from its first screen. Kind 1, the settings
 * PIN sheet closed without the PIN: the scan entry of the menu is marked again.
 */
class ScanActivityHandler(private val activity: ScanActivity, private val kind: Int) :
    (OnBackPressedCallback) -> Unit, () -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        if (!activity.closeDrawerIfOpen() && !activity.navController.popBackStack()) activity.finish()
    }

    override fun invoke() {
        activity.highlightMenuItem(activity.binding.customNavigation.btnScan)
    }
}
