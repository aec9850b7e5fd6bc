/*
 * Builds the navigation directions for each action that leaves the login screen, pairing an action
 * id with a Bundle of arguments for the destination. The outer constructor and every action class
 * are private, so callers get these objects only through the companion factory methods. The
 * arguments getter builds a new Bundle each time it is read. Two-factor actions choose Parcelable
 * or Serializable storage for their model, the reader and employee actions store parcelable
 * arrays, and the login-success action carries no arguments.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import java.io.Serializable

class RcxLoginFragmentDirections private constructor() {
  private data class ActionRcxLoginFragmentToConfigure2FAFragment(
    val twoFAModel: TwoFAModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_rcxLoginFragment_to_configure2FAFragment

    /**
     * The Bundle key must match the argument name the destination reads, or the destination will
     * not find the value.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test checks the declared class, not the runtime object, so the same branch runs on
        // every call. If the model is neither Parcelable nor Serializable, nothing fails when the
        // action is created; the exception is thrown only when arguments is read during
        // navigation.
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

  private data class ActionRcxLoginFragmentToRcxSelectEmployee(
    val employees: Array<EmployeesResponse.Employee>
  ) : NavDirections {
    override val actionId: Int = R.id.action_rcxLoginFragment_to_rcxSelectEmployee

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // putParcelableArray accepts only arrays of Parcelable, so this compiles only if the
        // employee type is Parcelable.
        result.putParcelableArray("employees", this.employees)
        return result
      }

    /**
     * Custom equality is needed because the array field would otherwise break data-class
     * semantics.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRcxLoginFragmentToRcxSelectEmployee) return false
      // Arrays compare by identity here, so two actions holding different arrays with the same
      // content are unequal.
      if (employees != other.employees) return false
      return true
    }

    /**
     * The hash is computed from the array's contents. It still agrees with equals, because the
     * same array instance always gives the same hash, but changing the array's elements changes
     * the hash.
     */
    override fun hashCode(): Int = employees.contentHashCode()

    /**
     * contentToString prints the elements, where the default would print only the array's
     * identity.
     */
    override fun toString(): String =
        "ActionRcxLoginFragmentToRcxSelectEmployee(employees=${employees.contentToString()})"
  }

  private data class ActionRcxLoginFragmentToRcxSelectReader(
    val readers: Array<ReaderNew>
  ) : NavDirections {
    override val actionId: Int = R.id.action_rcxLoginFragment_to_rcxSelectReader

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putParcelableArray("readers", this.readers)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionRcxLoginFragmentToRcxSelectReader) return false
      // This compares the arrays by identity, with the same behaviour as the employee action
      // above.
      if (readers != other.readers) return false
      return true
    }

    override fun hashCode(): Int = readers.contentHashCode()

    override fun toString(): String =
        "ActionRcxLoginFragmentToRcxSelectReader(readers=${readers.contentToString()})"
  }

  private data class ActionRcxLoginFragmentToValidate2FAFragment(
    val twoFAModel: TwoFAModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_rcxLoginFragment_to_validate2FAFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The model is stored under the same key as in the configure action, so both destinations
        // read it the same way.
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
    /**
     * The destination gets an empty Bundle, because this action has no arguments.
     */
    fun actionRcxLoginFragmentToLoginSuccessFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_rcxLoginFragment_to_loginSuccessFragment)

    fun actionRcxLoginFragmentToRcxSelectReader(readers: Array<ReaderNew>): NavDirections =
        ActionRcxLoginFragmentToRcxSelectReader(readers)

    fun actionRcxLoginFragmentToRcxSelectEmployee(employees: Array<EmployeesResponse.Employee>): NavDirections =
        ActionRcxLoginFragmentToRcxSelectEmployee(employees)

    fun actionRcxLoginFragmentToConfigure2FAFragment(twoFAModel: TwoFAModel): NavDirections =
        ActionRcxLoginFragmentToConfigure2FAFragment(twoFAModel)

    fun actionRcxLoginFragmentToValidate2FAFragment(twoFAModel: TwoFAModel): NavDirections =
        ActionRcxLoginFragmentToValidate2FAFragment(twoFAModel)
  }
}
