/*
 * Builds the NavDirections used to leave the profile selection screen. One goes to the login
 * screen with the selected profile id, one goes to settings with no arguments, and one enters the
 * profile graph with an id plus edit and login flags. The private constructor and the private
 * direction classes leave the companion functions as the only way to create them. Each direction
 * builds its argument Bundle only when arguments is read.
 */
package com.ellavio.admission.ui.auth.select_profile.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class SelectProfileFragmentDirections private constructor() {
    private data class ActionSelectProfileFragmentToProfileLoginFragment(
        val selectedProfileId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectProfileFragment_to_profileLoginFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing one returned bundle does not
                // affect later reads.
                val result = Bundle()
                result.putLong("selectedProfileId", this.selectedProfileId)
                return result
            }
    }

    private data class ActionSelectProfileFragmentToNavGraphProfile(
        val profileId: Long = -1L,
        val isEdit: Boolean = false,
        val isFromLogin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_selectProfileFragment_to_nav_graph_profile

        /**
         * These keys are snake_case, unlike selectedProfileId above, so the profile graph has to
         * read profile_id, is_edit and is_from_login.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("profile_id", this.profileId)
                result.putBoolean("is_edit", this.isEdit)
                result.putBoolean("is_from_login", this.isFromLogin)
                return result
            }
    }

    companion object {
        /**
         * Calling this without an id sends -1.
         */
        fun actionSelectProfileFragmentToProfileLoginFragment(selectedProfileId: Long = -1L):
                NavDirections = ActionSelectProfileFragmentToProfileLoginFragment(selectedProfileId)

        /**
         * Settings needs no arguments, so ActionOnlyNavDirections supplies just the action id and
         * an empty Bundle.
         */
        fun actionSelectProfileFragmentToSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectProfileFragment_to_settingsFragment)

        fun actionSelectProfileFragmentToNavGraphProfile(
            profileId: Long = -1L,
            isEdit: Boolean = false,
            isFromLogin: Boolean = false
        ): NavDirections = ActionSelectProfileFragmentToNavGraphProfile(profileId, isEdit,
                isFromLogin)
    }
}
