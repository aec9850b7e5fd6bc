/*
 * Builds argument-free navigation directions out of the Enviso configuration screen, one per
 * navigation action id.
 */
package com.ellavio.admission.ui.auth.enviso_configure.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

/**
 * The private constructor blocks instances, so callers use the companion functions.
 */
class EnvisoConfigurationFragmentDirections private constructor() {
  companion object {
    /**
     * The action carries no arguments, so the destination gets an empty bundle.
     */
    fun actionEnvisoConfigurationFragmentToEnvisoConfigScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoConfigurationFragment_to_envisoConfigScanFragment)

    fun actionEnvisoConfigurationFragmentToEnvisoLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_envisoConfigurationFragment_to_envisoLoginFragment)
  }
}
