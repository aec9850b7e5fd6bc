/*
 * Holds the employees navigation argument and converts it to and from a Bundle or SavedStateHandle
 * under the key "employees". Both from-methods cast each element back to Employee and throw
 * IllegalArgumentException when the key is absent or its value is null.
 */
package com.ellavio.admission.ui.auth.rcx_select_employee.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.EmployeesResponse.Employee

data class SelectEmployeeFragmentArgs(
  val employees: Array<Employee>
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Putting the array into the Bundle requires each Employee to be Parcelable.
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
      // The class loader lets the Bundle unparcel Employee instances.
      bundle.classLoader = SelectEmployeeFragmentArgs::class.java.classLoader
      val __employees : Array<Employee>?
      if (bundle.containsKey("employees")) {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val array = bundle.getParcelableArray("employees")?.map { it as Employee }?.toTypedArray()
        if (array != null) {
          __employees = array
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
        @Suppress("UNCHECKED_CAST")
        val array = savedStateHandle.get<Array<Parcelable>>("employees")?.map { it as Employee }?.toTypedArray()
        if (array != null) {
          __employees = array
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
