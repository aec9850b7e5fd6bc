/*
 * Builds a non-cancelable single-choice alert over ConnectionTimeOutValues. It preselects the
 * stored value and, on Done, passes the chosen seconds to the parent fragment's SettingsViewModel.
 */
package com.ellavio.admission.ui.scan.settings.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ConnectionTimeOutValues
import com.ellavio.admission.ui.scan.settings.viewmodel.SettingsViewModel

/**
 * Single choice of the connection timeout (30 s, 1 min, 2 min), stored in seconds under
 * "api_time_out"; the settings screen restarts the app when it changes.
 */
class ConnectionDialog : DialogFragment() {

    /**
     * Shares the parent fragment's view model, and the cast below also needs that parent to be a
     * SettingsFragment.
     */
    private val viewModel: SettingsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val current = (requireParentFragment() as SettingsFragment).appPreferences.readIntValue("api_time_out", 30)
        val entries = ConnectionTimeOutValues.entries
        // Each entry maps by ordinal to seconds. A stored value that matches no entry gives -1,
        // which is coerced to the first entry.
        var selected = entries.indexOfFirst { ConnectionTimeOutValues.getSecFromId(it.ordinal) == current }.coerceAtLeast(0)
        val names = entries.map { getString(ConnectionTimeOutValues.getValueFromId(it.ordinal)) }.toTypedArray()
        isCancelable = false
        // Cancel writes nothing; only Done sends the last tapped index.
        return AlertDialog.Builder(requireContext(), R.style.AlertDialogStyle)
            .setTitle(R.string.connection_timeout)
            .setSingleChoiceItems(names, selected) { _, which -> selected = which }
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.done) { _, _ ->
                viewModel.updateConnectionTimeout(ConnectionTimeOutValues.getSecFromId(selected))
            }
            .create()
    }

    companion object {
        fun newInstance() = ConnectionDialog()
    }
}
