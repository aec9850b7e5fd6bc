/*
 * Builds the argument-free NavDirections for the action from this login screen to zone reader
 * selection; the private constructor leaves only the companion function to call.
 */
package com.ellavio.admission.ui.auth.enviso_login.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class EnvisoLoginFragmentDirections private constructor() {
    companion object {
        fun actionEnvisoLoginFragmentToEnvisoZoneReaderSelectionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_envisoLoginFragment_to_envisoZoneReaderSelectionFragment)
    }
}
