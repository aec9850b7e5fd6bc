/*
 * Shows the museum-pass intro bottom sheet and stores it in museumPassDialog, so the fragment's
 * onDestroyView can dismiss it. The coroutine runs in the view lifecycle scope and ends when the
 * view is destroyed. Exceptions are printed, not thrown.
 */
package com.ellavio.admission.ui.scan.scan_ticket.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ellavio.admission.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.google.android.material.bottomsheet.BottomSheetDialog as DialogController
import unnamed.DialogShowListener

fun ScanTicketFragment.showMuseumPassIntro() {
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            val intro =
                DialogController(requireContext(), R.style.BottomSheetDialogThemeMuseum).apply {
                    layoutInflater.inflate(R.layout.layout_scan_museum_pass_intro, null, false)
                        .also { setContentView(it) }
                }
            intro.setOnShowListener(DialogShowListener())
            intro.show()
            museumPassDialog = intro
            // After five seconds the sheet is closed, but only if it is still open and the view is
            // at least STARTED.
            delay(5_000)
            if (museumPassDialog?.isShowing == true &&
                viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            ) {
                museumPassDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
