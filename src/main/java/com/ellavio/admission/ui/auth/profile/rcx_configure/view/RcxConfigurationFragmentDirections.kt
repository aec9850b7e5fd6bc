/*
 * Builds navigation actions out of the configuration fragment. Each factory returns an
 * ActionOnlyNavDirections that holds one action ID and no arguments. The class cannot be created,
 * so callers use only the companion functions.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ellavio.admission.R

class RcxConfigurationFragmentDirections private constructor() {
  companion object {
    fun actionRcxConfigurationFragmentToRcxScanFragmnet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rcxConfigurationFragment_to_rcxScanFragmnet)

    fun actionRcxConfigurationFragmentToRcxLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rcxConfigurationFragment_to_rcxLoginFragment)
  }
}
