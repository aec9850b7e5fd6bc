/*
 * Keeps the scan activity's side menu in step with navigation by highlighting the entry that
 * matches each new destination.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.activity.view.ScanActivity

/** Marks the menu entry of each screen the scan activity shows. */
class ScanActivityCallback(private val activity: ScanActivity) : NavController.OnDestinationChangedListener {

    /**
     * The NavController calls this after each destination change; the arguments are not read.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        with(activity.binding.customNavigation) {
            // Other destinations match no branch, so the highlight set earlier stays in place.
            when (destination.id) {
                R.id.scanTicketFragment -> activity.highlightMenuItem(btnScan)
                R.id.visitorsFragment -> activity.highlightMenuItem(btnVisitors)
                R.id.settingsFragment -> activity.highlightMenuItem(btnSettings)
                R.id.aboutUsFragment -> activity.highlightMenuItem(btnAboutUs)
                R.id.helpFragment -> activity.highlightMenuItem(btnHelp)
            }
        }
    }
}
