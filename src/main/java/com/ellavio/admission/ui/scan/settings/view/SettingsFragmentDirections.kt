/*
 * Builds navigation directions without arguments from the settings screen by action ID: one leads
 * to the app update destination and one to the app tracing destination.
 */
package com.ellavio.admission.ui.scan.settings.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun actionSettingsFragmentToAppUpdateFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_appUpdateFragment)

    fun actionSettingsFragmentToAppTracingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_appTracingFragment)
  }
}
