/*
 * Supplies three navigation actions out of the platform-selection screen, each a NavDirections
 * holding one action ID and no arguments.
 */
package com.ellavio.admission.ui.auth.select_platform.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

/**
 * The private constructor means callers use only the companion functions and never create an
 * instance.
 */
class SelectPlatformFragmentDirections private constructor() {
  companion object {
    /**
     * Each call builds a new ActionOnlyNavDirections, so no destination arguments are passed.
     */
    fun actionSelectPlatformFragmentToRcxConfigurationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_rcxConfigurationFragment)

    fun actionSelectPlatformFragmentToEnvisoConfigurationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_envisoConfigurationFragment)

    fun actionSelectPlatformFragmentToProfileLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_profileLoginFragment)
  }
}
