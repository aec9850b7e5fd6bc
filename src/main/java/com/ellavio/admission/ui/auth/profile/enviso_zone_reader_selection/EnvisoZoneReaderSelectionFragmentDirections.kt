/*
 * Supplies the navigation action from the zone reader selection screen to the login success
 * screen, built only through the companion factory.
 */
package com.ellavio.admission.ui.auth.profile.enviso_zone_reader_selection

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class EnvisoZoneReaderSelectionFragmentDirections private constructor() {
    companion object {
        fun actionEnvisoZoneReaderSelectionFragmentToLoginSuccessFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_envisoZoneReaderSelectionFragment_to_loginSuccessFragment)
    }
}
