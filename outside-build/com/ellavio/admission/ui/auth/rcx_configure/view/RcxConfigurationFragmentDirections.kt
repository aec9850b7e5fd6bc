/*
 * Builds navigation directions from the configuration screen; each function returns a
 * NavDirections that carries one navigation action ID and no arguments.
 */
package com.ellavio.admission.ui.auth.rcx_configure.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

/**
 * The private constructor blocks instances, so callers reach the directions only through the
 * companion functions.
 */
class RcxConfigurationFragmentDirections private constructor() {
    companion object {
        fun actionRcxConfigurationFragmentToRcxScanFragmnet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rcxConfigurationFragment_to_rcxScanFragmnet)

        fun actionRcxConfigurationFragmentToRcxLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_rcxConfigurationFragment_to_rcxLoginFragment)
    }
}
