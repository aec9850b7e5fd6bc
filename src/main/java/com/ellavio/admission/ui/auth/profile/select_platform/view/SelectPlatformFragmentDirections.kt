/*
 * Supplies the navigation actions that leave the select-platform screen, each wrapped as an
 * argument-free NavDirections built from one action resource id.
 */
package com.ellavio.admission.ui.auth.profile.select_platform.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.ellavio.admission.R

/**
 * The private constructor leaves the companion factories as the only way in, and each one returns
 * a fresh ActionOnlyNavDirections that carries no arguments.
 */
public class SelectPlatformFragmentDirections private constructor() {
  public companion object {
    public fun actionSelectPlatformFragmentToNavGraphRcx(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_nav_graph_rcx)

    public fun actionSelectPlatformFragmentToNavGraphEnviso(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_nav_graph_enviso)

    public fun actionSelectPlatformFragmentToProfileLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectPlatformFragment_to_profileLoginFragment)
  }
}
