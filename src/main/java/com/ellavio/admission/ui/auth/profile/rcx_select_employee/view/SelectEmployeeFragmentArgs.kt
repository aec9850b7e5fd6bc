/*
 * Passes the selected-employees array between navigation destinations under the single key
 * "employees". The to methods write the array into a Bundle or a SavedStateHandle, and the
 * matching from methods read it back under the same key. Each reader rebuilds a typed array one
 * element at a time. It throws IllegalArgumentException when the key is absent or holds null, so
 * callers must always supply the argument.
 */
package com.ellavio.admission.ui.auth.profile.rcx_select_employee.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse.Employee

data class SelectEmployeeFragmentArgs(
  val employees: Array<Employee>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putParcelableArray("employees", this.employees as Array<Parcelable>)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("employees", this.employees)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectEmployeeFragmentArgs {
      // The bundle's class loader is set before reading so that the Employee objects inside it can
      // be recreated with this app's classes.
      bundle.classLoader = SelectEmployeeFragmentArgs::class.java.classLoader
      val __employees : Array<Employee>?
      if (bundle.containsKey("employees")) {
        val parcelableArray = bundle.getParcelableArray("employees")
        __employees = if (parcelableArray != null) {
          // getParcelableArray returns an Array<Parcelable>, so each element is cast into a new
          // array; any element that is not an Employee throws ClassCastException.
          Array(parcelableArray.size) { parcelableArray[it] as Employee }
        } else {
          throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
      }
      return SelectEmployeeFragmentArgs(__employees)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectEmployeeFragmentArgs {
      val __employees : Array<Employee>?
      if (savedStateHandle.contains("employees")) {
        // A key that is present but maps to null falls through to the null branch below rather
        // than the missing-key branch.
        val parcelableArray = savedStateHandle.get<Array<Parcelable>>("employees")
        __employees = if (parcelableArray != null) {
          Array(parcelableArray.size) { parcelableArray[it] as Employee }
        } else {
          throw IllegalArgumentException("Argument \"employees\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"employees\" is missing and does not have an android:defaultValue")
      }
      return SelectEmployeeFragmentArgs(__employees)
    }
  }
}
