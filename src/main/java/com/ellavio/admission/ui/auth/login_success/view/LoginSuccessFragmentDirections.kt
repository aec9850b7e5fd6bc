/*
 * Builds argument-free NavDirections from the login success screen to platform selection.
 */
package com.ellavio.admission.ui.auth.login_success.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R

class LoginSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * Each call returns a new object that carries only the action id.
     */
    public fun actionLoginSuccessFragmentToSelectPlatformFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginSuccessFragment_to_selectPlatformFragment)
  }
}
