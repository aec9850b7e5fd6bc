/*
 * Receives the start destination emitted by the auth view model and asks the activity to navigate
 * to the matching fragment. Selecting profiles goes to the profile selection screen and profile
 * login goes to the login screen.
 */
package com.ellavio.admission.ui.auth.activity.view

import android.os.Bundle
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.StartDestination
import kotlinx.coroutines.flow.FlowCollector

class StartDestinationCollector(
    private val savedInstanceState: Bundle?,
    private val activity: AuthActivity
) : FlowCollector<StartDestination> {
    override suspend fun emit(value: StartDestination) {
        when (value) {
            StartDestination.SELECT_PROFILE -> {
                // The saved state is null only on a fresh creation, so an activity recreated from
                // saved state does not navigate again.
                if (savedInstanceState == null) {
                    activity.navigateToDestination(R.id.selectProfileFragment)
                }
            }

            StartDestination.PROFILE_LOGIN -> {
                if (savedInstanceState == null) {
                    activity.navigateToDestination(R.id.profileLoginFragment)
                }
            }
        }
    }
}
