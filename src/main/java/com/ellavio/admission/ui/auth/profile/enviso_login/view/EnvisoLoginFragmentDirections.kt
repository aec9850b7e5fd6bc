/*
 * Supplies the navigation action that leads from the Enviso login screen to the zone reader
 * selection screen, carrying no arguments.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class EnvisoLoginFragmentDirections private constructor() {
  companion object {
    fun actionEnvisoLoginFragmentToEnvisoZoneReaderSelectionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoLoginFragment_to_envisoZoneReaderSelectionFragment)
  }
}
