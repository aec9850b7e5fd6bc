/*
 * Converts the one required argument of the 2FA configuration screen, a TwoFAModel, between this
 * typed class and the Bundle or SavedStateHandle forms that Navigation passes around. toBundle and
 * toSavedStateHandle write the model under the key "twoFAModel", and fromBundle and
 * fromSavedStateHandle read that same key back, so the key must stay identical in all four. Every
 * path checks the TwoFAModel class at runtime and throws if it is neither Parcelable nor
 * Serializable. Reading fails when the key is missing or holds null, because the argument has no
 * default.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure_2fa.view

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class Configure2FAFragmentArgs(
  val twoFAModel: TwoFAModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model that implements both interfaces is stored as
    // Parcelable. The check is made on the declared class, not on the instance.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
      result.set("twoFAModel", this.twoFAModel as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
      result.set("twoFAModel", this.twoFAModel as Serializable)
    } else {
      throw UnsupportedOperationException(TwoFAModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): Configure2FAFragmentArgs {
      // Sets the class loader before reading so the bundle can unmarshal the app's own model
      // class.
      bundle.setClassLoader(Configure2FAFragmentArgs::class.java.classLoader)
      val __twoFAModel : TwoFAModel?
      if (bundle.containsKey("twoFAModel")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
          // If the key holds a value of another type, this cast throws ClassCastException.
          __twoFAModel = bundle.get("twoFAModel") as TwoFAModel?
          if (__twoFAModel == null) {
            throw IllegalArgumentException("Argument \"twoFAModel\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(TwoFAModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"twoFAModel\" is missing and does not have an android:defaultValue")
      }
      return Configure2FAFragmentArgs(__twoFAModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Configure2FAFragmentArgs {
      val __twoFAModel : TwoFAModel?
      if (savedStateHandle.contains("twoFAModel")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
          __twoFAModel = savedStateHandle.get<TwoFAModel?>("twoFAModel")
          if (__twoFAModel == null) {
            throw IllegalArgumentException("Argument \"twoFAModel\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(TwoFAModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"twoFAModel\" is missing and does not have an android:defaultValue")
      }
      return Configure2FAFragmentArgs(__twoFAModel)
    }
  }
}
