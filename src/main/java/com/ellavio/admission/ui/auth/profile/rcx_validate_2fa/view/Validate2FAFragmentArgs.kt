/*
 * Passes the one required TwoFAModel argument of the two-factor validation screen, either in a
 * Bundle or in a SavedStateHandle. toBundle and toSavedStateHandle write the model under the key
 * "twoFAModel", and fromBundle and fromSavedStateHandle read it back under that same key, so the
 * key must match on both sides. Every path first checks whether TwoFAModel is Parcelable or
 * Serializable and throws UnsupportedOperationException if it is neither. Reading throws
 * IllegalArgumentException when the key is absent or holds null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import java.io.Serializable

data class Validate2FAFragmentArgs(
        val twoFAModel: TwoFAModel
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a model that implements both is stored as
    // Parcelable.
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
    fun fromBundle(bundle: Bundle): Validate2FAFragmentArgs {
      // Setting this class loader lets the bundle find the model class when it unmarshals the
      // stored value.
      bundle.setClassLoader(Validate2FAFragmentArgs::class.java.classLoader)
      val __twoFAModel : TwoFAModel?
      if (bundle.containsKey("twoFAModel")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
          // The cast is to a nullable type, so a stored null gets past the cast and is rejected by
          // the null check below.
          __twoFAModel = bundle.get("twoFAModel") as TwoFAModel?
        } else {
          throw UnsupportedOperationException(TwoFAModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__twoFAModel == null) {
          throw IllegalArgumentException("Argument \"twoFAModel\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"twoFAModel\" is missing and does not have an android:defaultValue")
      }
      // Both the missing-key case and the null case have thrown by this point, so the value is
      // non-null here and Kotlin smart-casts it to TwoFAModel.
      return Validate2FAFragmentArgs(__twoFAModel)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): Validate2FAFragmentArgs {
      val __twoFAModel : TwoFAModel?
      if (savedStateHandle.contains("twoFAModel")) {
        if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
          __twoFAModel = savedStateHandle.get<TwoFAModel?>("twoFAModel")
        } else {
          throw UnsupportedOperationException(TwoFAModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__twoFAModel == null) {
          throw IllegalArgumentException("Argument \"twoFAModel\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"twoFAModel\" is missing and does not have an android:defaultValue")
      }
      return Validate2FAFragmentArgs(__twoFAModel)
    }
  }
}
