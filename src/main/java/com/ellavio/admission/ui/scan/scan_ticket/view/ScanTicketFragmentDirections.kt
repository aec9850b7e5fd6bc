/*
 * Gives the scan ticket screen a NavDirections value for its one navigation action, to the manual
 * scan screen.
 */
package com.ellavio.admission.ui.scan.scan_ticket.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ellavio.admission.R

class ScanTicketFragmentDirections private constructor() {
  companion object {
    fun actionScanTicketFragmentToManualScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scanTicketFragment_to_manualScanFragment)
  }
}
