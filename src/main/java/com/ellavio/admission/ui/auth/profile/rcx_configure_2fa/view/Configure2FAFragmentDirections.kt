/*
 * Builds the navigation action from the 2FA configuration screen to the validation screen,
 * carrying the TwoFAModel with it. The action class is private, so the companion factory is the
 * only way to obtain one. The arguments getter builds a new Bundle on every read. It uses the same
 * "twoFAModel" key and the same Parcelable-before-Serializable order that
 * Configure2FAFragmentArgs.fromBundle expects on the receiving side.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel

import java.io.Serializable

class Configure2FAFragmentDirections private constructor() {
  private data class ActionConfigure2FAFragmentToValidate2FAFragment(
    val twoFAModel: TwoFAModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_configure2FAFragment_to_validate2FAFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
        result.putParcelable("twoFAModel", this.twoFAModel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
        result.putSerializable("twoFAModel", this.twoFAModel as Serializable)
      } else {
        throw UnsupportedOperationException(TwoFAModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionConfigure2FAFragmentToValidate2FAFragment(twoFAModel: TwoFAModel): NavDirections =
        ActionConfigure2FAFragmentToValidate2FAFragment(twoFAModel)
  }
}
