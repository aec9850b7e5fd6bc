/*
 * Carries the array of ReaderNew readers handed to the reader-selection screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "readers". The writers and readers pair up
 * by that key. Each from-method requires the key to be present with a non-null value and otherwise
 * throws IllegalArgumentException, since there is no default.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_reader.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew

data class SelectReaderFragmentArgs(
  val readers: Array<ReaderNew>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The array goes into the Bundle as a Parcelable array so that fromBundle can read it back
    // with getParcelableArray.
    result.putParcelableArray("readers", this.readers as Array<Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Here the array is stored as it is, without the Parcelable array conversion that toBundle
    // does.
    result.set("readers", this.readers)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectReaderFragmentArgs {
      // Setting the class loader to this class's loader lets the Bundle unparcel the ReaderNew
      // elements when the array is read below.
      bundle.classLoader = SelectReaderFragmentArgs::class.java.classLoader
      val __readers : Array<ReaderNew>?
      if (bundle.containsKey("readers")) {
        // getParcelableArray returns Array<Parcelable>, so each element is cast to ReaderNew and
        // copied into a typed array. A stored null ends up here as null and reaches the exception
        // below.
        val readersTmp = bundle.getParcelableArray("readers")?.map { it as ReaderNew }?.toTypedArray()
        if (readersTmp != null) {
          __readers = readersTmp
        } else {
          throw IllegalArgumentException("Argument \"readers\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing key is treated as an error rather than as an empty list.
        throw IllegalArgumentException("Required argument \"readers\" is missing and does not have an android:defaultValue")
      }
      return SelectReaderFragmentArgs(__readers)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectReaderFragmentArgs {
      val __readers : Array<ReaderNew>?
      if (savedStateHandle.contains("readers")) {
        // The value is read as Array<Parcelable> and each element is cast to ReaderNew, as in
        // fromBundle.
        val readersTmp = savedStateHandle.get<Array<Parcelable>>("readers")?.map { it as ReaderNew }?.toTypedArray()
        if (readersTmp != null) {
          __readers = readersTmp
        } else {
          throw IllegalArgumentException("Argument \"readers\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"readers\" is missing and does not have an android:defaultValue")
      }
      return SelectReaderFragmentArgs(__readers)
    }
  }
}
