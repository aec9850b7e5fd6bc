/*
 * Handles clicks on a settings screen, with mode picking the action. Five modes expand or collapse
 * a section. Others open PIN and number dialogs bound to the view lifecycle, build single-choice
 * dialogs for the default scanner and the connection timeout, start the NFC read sequence screen,
 * or navigate to update and tracing screens. Dialog results go to listener objects that receive
 * the fragment and a shared selected-index holder. Section toggles dereference viewBinding with
 * !!, so those clicks must arrive while the view binding exists.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ConnectionTimeOutValues
import com.ellavio.admission.ui.scan.settings.view.NfcReadSequenceActivity
import com.ellavio.admission.ui.scan.settings.view.SettingsFragment
import kotlin.jvm.internal.Ref

class SettingsClickListener(@JvmField val fragment: SettingsFragment, @JvmField val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            // Each toggle mode pairs a toggle view with the content view of the same number; modes
            // 0, 1, 6, 7 and 8 map to sections 2, 4, 5, 3 and 1.
            0 -> SettingsFragment.toggleSection(
                (fragment.viewBinding!! as SettingsBinding).sectionToggle2,
                (fragment.viewBinding!! as SettingsBinding).sectionContent2
            )

            1 -> SettingsFragment.toggleSection(
                (fragment.viewBinding!! as SettingsBinding).sectionToggle4,
                (fragment.viewBinding!! as SettingsBinding).sectionContent4
            )

            2 -> {
                val context = fragment.requireContext()
                val pin = fragment.getViewModel().pinSetting.flow.current() as String
                // The current PIN string seeds the dialog, and SettingsDialogCallback mode 1
                // receives its outcome.
                val dlg = PinDialog(context, pin, SettingsDialogCallback(fragment, 1))
                // Adding the dialog as an observer of the view lifecycle lets it receive that
                // lifecycle's events after it is shown.
                fragment.viewLifecycleOwner.lifecycle.addObserver(dlg)
                dlg.show()
            }

            3 -> {
                val context = fragment.requireContext()
                val timeout = (fragment.getViewModel().timeoutSetting.flow.current() as Number).toInt()
                // The timeout setting is read as a Number and narrowed to Int before seeding the
                // picker.
                val dlg = NumberPickerDialog(context, timeout, SettingsDialogCallback(fragment, 0))
                fragment.viewLifecycleOwner.lifecycle.addObserver(dlg)
                dlg.show()
            }

            4 -> {
                // This PIN dialog gets false instead of the stored PIN, and its outcome goes to
                // callback mode 2.
                val dlg = PinDialog(fragment.requireContext(), false, SettingsDialogCallback(fragment, 2))
                fragment.viewLifecycleOwner.lifecycle.addObserver(dlg)
                dlg.show()
            }

            5 -> {
                val vm = fragment.getViewModel()
                @Suppress("UNCHECKED_CAST")
                val scanners = vm.scannerOptions.flow.current() as List<String>
                // With no scanner options no dialog is built.
                if (scanners.isEmpty()) return
                val selectedScanner = vm.defaultScanner.flow.current() as String?
                val startIdx = if (selectedScanner != null)
                    // For example with scanners [a, b], a stored b checks index 1, while an
                    // unknown or null stored scanner checks index 0.
                    scanners.indexOf(selectedScanner).takeIf { it >= 0 } ?: 0 else 0
                // The same selectedIdx holder goes to the item listener and to the OK listener, so
                // both work with one shared index.
                val selectedIdx = Ref.IntRef()
                selectedIdx.element = startIdx
                val names = scanners.map { ScannerLabels.toLabel(it) }.toTypedArray()
                val builder = DialogBuilder(fragment.requireContext(), R.style.ScannerDialogStyle)
                val params = builder.params as DialogParams
                params.title = params.context.getText(R.string.default_scanner)
                params.items = names
                params.itemClickListener = ChoiceSelectionListener(selectedIdx, 0)
                params.checkedItem = selectedIdx.element
                params.singleChoice = true
                builder.positiveButton(R.string.ok, DefaultScannerConfirmListener(fragment, scanners, selectedIdx))
                params.cancelable = false
                builder.present()
            }

            6 -> SettingsFragment.toggleSection(
                (fragment.viewBinding!! as SettingsBinding).sectionToggle5,
                (fragment.viewBinding!! as SettingsBinding).sectionContent5
            )

            7 -> SettingsFragment.toggleSection(
                (fragment.viewBinding!! as SettingsBinding).sectionToggle3,
                (fragment.viewBinding!! as SettingsBinding).sectionContent3
            )

            8 -> SettingsFragment.toggleSection(
                (fragment.viewBinding!! as SettingsBinding).sectionToggle1,
                (fragment.viewBinding!! as SettingsBinding).sectionContent1
            )

            9 -> fragment.requireActivity().startActivity(Intent(fragment.context, NfcReadSequenceActivity::class.java))

            10 -> fragment.navigateTo(NavAction(R.id.action_settingsFragment_to_appUpdateFragment))

            11 -> fragment.navigateTo(NavAction(R.id.action_settingsFragment_to_appTracingFragment))

            else -> {
                // A missing api_time_out preference reads as 0.
                val lastTimeout = fragment.getEncryptedPrefsManager().prefs.getInt("api_time_out", 0)
                val selectedIdx = Ref.IntRef()
                val current = ConnectionTimeOutValues.entries.firstOrNull { it.value == lastTimeout }
                // When no timeout entry has a value equal to the stored one, the first entry is
                // checked.
                selectedIdx.element = current?.ordinal ?: 0
                val names = ConnectionTimeOutValues.entries.map { fragment.getString(it.titleRes) }.toTypedArray()
                val builder = DialogBuilder(fragment.requireContext(), R.style.AlertDialogStyle)
                val params = builder.params as DialogParams
                params.title = params.context.getText(R.string.connection_timeout)
                params.items = names
                params.itemClickListener = ChoiceSelectionListener(selectedIdx, 1)
                params.checkedItem = selectedIdx.element
                params.singleChoice = true
                // Cancel uses its own DialogActionListener, while Done hands the fragment and the
                // selected index to SettingsConfirmListener mode 1.
                val cancelListener = DialogActionListener(2)
                params.negativeText = params.context.getText(R.string.cancel)
                params.negativeListener = cancelListener
                builder.positiveButton(R.string.done, SettingsConfirmListener(fragment, selectedIdx, 1))
                params.cancelable = false
                builder.present()
            }
        }
    }
}
