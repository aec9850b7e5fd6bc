/*
 * Builds the two navigation actions that leave the configuration screen, one to the scan screen
 * and one to the login screen, each a fixed action ID with no arguments.
 */
package com.ellavio.admission.ui.auth.profile.enviso_configure.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ellavio.admission.R

/**
 * The private constructor means only the companion's functions are used, never instances.
 */
class EnvisoConfigurationFragmentDirections private constructor() {
  companion object {
    public fun actionEnvisoConfigurationFragmentToEnvisoConfigScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoConfigurationFragment_to_envisoConfigScanFragment)

    public fun actionEnvisoConfigurationFragmentToEnvisoLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoConfigurationFragment_to_envisoLoginFragment)
  }
}
