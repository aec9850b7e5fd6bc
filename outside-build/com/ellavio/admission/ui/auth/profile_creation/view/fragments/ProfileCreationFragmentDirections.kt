/*
 * Builds argument-free NavDirections for moving from profile creation to platform selection.
 */
package com.ellavio.admission.ui.auth.profile_creation.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

/**
 * The private constructor prevents instances, so callers use the companion function.
 */
class ProfileCreationFragmentDirections private constructor() {
  companion object {
    public fun actionProfileCreationFragmentToSelectPlatformFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_profileCreationFragment_to_selectPlatformFragment)
  }
}
