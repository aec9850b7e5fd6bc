/*
 * Carries the single selectedProfileId navigation argument for the profile login screen, where -1
 * marks that no profile was passed. The toBundle and toSavedStateHandle methods write it under the
 * key selectedProfileId, and the matching from methods read that key back, falling back to -1 when
 * it is absent.
 */
package com.ellavio.admission.ui.auth.profile_login.view

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileLoginFragmentArgs(
  val selectedProfileId: Long = -1
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("selectedProfileId", this.selectedProfileId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selectedProfileId", this.selectedProfileId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ProfileLoginFragmentArgs {
      bundle.setClassLoader(ProfileLoginFragmentArgs::class.java.classLoader)
      val __selectedProfileId : Long
      if (bundle.containsKey("selectedProfileId")) {
        __selectedProfileId = bundle.getLong("selectedProfileId")
      } else {
        __selectedProfileId = -1
      }
      return ProfileLoginFragmentArgs(__selectedProfileId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileLoginFragmentArgs {
      val __selectedProfileId : Long?
      if (savedStateHandle.contains("selectedProfileId")) {
        __selectedProfileId = savedStateHandle["selectedProfileId"]
        // A key that is present but holds null is rejected instead of falling back to -1, since
        // the argument is a non-null long.
        if (__selectedProfileId == null) {
          throw IllegalArgumentException("Argument \"selectedProfileId\" of type long does not support null values")
        }
      } else {
        __selectedProfileId = -1
      }
      return ProfileLoginFragmentArgs(__selectedProfileId)
    }
  }
}
