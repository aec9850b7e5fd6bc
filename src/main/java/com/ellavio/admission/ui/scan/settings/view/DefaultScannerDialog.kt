package com.ellavio.admission.ui.scan.settings.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ellavio.admission.R
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel
import kotlin.jvm.internal.Ref
import unnamed.SettingsClickListener2

/**
 * Single choice of the scan mode the scan screen starts in, among the modes this device supports.
 */
class DefaultScannerDialog : DialogFragment() {

    private val viewModel: SettingsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val scanners = viewModel.scannerModes.value
        val selected = Ref.IntRef().apply { element = scanners.indexOf(viewModel.defaultScanner.value).coerceAtLeast(0) }
        isCancelable = false
        return AlertDialog.Builder(requireContext(), R.style.ScannerDialogStyle)
            .setTitle(R.string.default_scanner)
            .setSingleChoiceItems(scanners.toTypedArray(), selected.element) { _, which -> selected.element = which }
            .setPositiveButton(R.string.ok, SettingsClickListener2(requireParentFragment() as SettingsFragment, scanners, selected))
            .create()
    }

    companion object {
        fun newInstance() = DefaultScannerDialog()
    }
}
