/*
 * Handles the confirm button of the scanner picker dialog: it closes the dialog, then saves the
 * scanner name at the selected index as the default scanner.
 */
package unnamed

import com.ellavio.admission.ui.scan.settings.view.SettingsFragment
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel
import kotlin.jvm.internal.Ref

internal class SettingsClickListener2 constructor(
    private val fragment: SettingsFragment,
    private val scannerNames: List<out String>,
    private val selectedIndex: Ref.IntRef
) : android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: android.content.DialogInterface, which: Int) {
        dialog.dismiss()
        val viewModel = fragment.getViewModel() as SettingsViewModel
        // selectedIndex is a shared Ref, so this reads the index current at click time.
        viewModel.updateDefaultScanner(scannerNames.get(selectedIndex.element))
    }
}
