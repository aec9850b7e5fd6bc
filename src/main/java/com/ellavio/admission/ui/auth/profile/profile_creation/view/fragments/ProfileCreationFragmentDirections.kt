/*
 * Supplies the navigation action from the profile creation screen to the platform selection
 * screen, built only through the companion factory.
 */
package com.ellavio.admission.ui.auth.profile.profile_creation.view.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class ProfileCreationFragmentDirections private constructor() {
    companion object {
        fun actionProfileCreationFragmentToSelectPlatformFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileCreationFragment_to_selectPlatformFragment)
    }
}
