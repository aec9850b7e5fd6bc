/*
 * Builds the six navigation moves out of the profile login screen as NavDirections objects, each
 * pairing an R.id action with the arguments that move needs. Callers reach them only through the
 * companion factory functions, which wrap their parameters in private data classes. The navigation
 * library's controller reads actionId to pick the destination and arguments to fill it, and each
 * read of arguments builds a fresh Bundle from the stored values.
 */
package com.ellavio.admission.ui.auth.profile_login.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ellavio.admission.R
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.ReaderNew
import com.ellavio.admission.ui.auth.profile.rcx_validate_2fa.model.datamodel.TwoFAModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so everything is reached through the
 * companion object.
 */
class ProfileLoginFragmentDirections private constructor() {
    /**
     * The default of -1L applies when the factory is called without an id, and the Bundle then
     * holds "selectedProfileId" as -1.
     */
    private data class ActionProfileLoginFragmentToSelectProfileFragment(
        val selectedProfileId: Long = -1L
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileLoginFragment_to_selectProfileFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes to one returned
                // Bundle do not reach later reads.
                val result = Bundle()
                result.putLong("selectedProfileId", this.selectedProfileId)
                return result
            }
    }

    private data class ActionProfileLoginFragmentToLoginSuccessFragment(
        val isLogin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileLoginFragment_to_loginSuccessFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is always stored, even when false, so the key "isLogin" is present in
                // every Bundle this action builds.
                result.putBoolean("isLogin", this.isLogin)
                return result
            }
    }

    private data class ActionProfileLoginFragmentToRcxSelectEmployee(
        public val employees: Array<EmployeesResponse.Employee>
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileLoginFragment_to_rcxSelectEmployee

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The array is stored as is under "employees", so an empty array arrives as a
                // zero-length entry rather than a missing key.
                result.putParcelableArray("employees", this.employees as Array<Parcelable>)
                return result
            }
    }

    private data class ActionProfileLoginFragmentToRcxSelectReader(
        public val readers: Array<ReaderNew>
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileLoginFragment_to_rcxSelectReader

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This follows the same pattern as the employees action, using the key "readers".
                result.putParcelableArray("readers", this.readers as Array<Parcelable>)
                return result
            }
    }

    private data class ActionProfileLoginFragmentToConfigure2FAFragment(
        val twoFAModel: TwoFAModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileLoginFragment_to_configure2FAFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check is made on the TwoFAModel class rather than the instance, so the same
                // branch is taken on every call. Parcelable is tried first, so a class
                // implementing both interfaces is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
                    result.putParcelable("twoFAModel", this.twoFAModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
                    result.putSerializable("twoFAModel", this.twoFAModel as Serializable)
                } else {
                    // This is reached only when TwoFAModel is neither Parcelable nor Serializable,
                    // and then every read of arguments throws instead of returning a Bundle.
                    throw UnsupportedOperationException(TwoFAModel::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionProfileLoginFragmentToValidate2FAFragment(
        val twoFAModel: TwoFAModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_profileLoginFragment_to_validate2FAFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This uses the same class check as the configure action. Both 2FA actions store
                // the model under "twoFAModel" and differ only in actionId.
                if (Parcelable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
                    result.putParcelable("twoFAModel", this.twoFAModel as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TwoFAModel::class.java)) {
                    result.putSerializable("twoFAModel", this.twoFAModel as Serializable)
                } else {
                    throw UnsupportedOperationException(TwoFAModel::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Each factory returns the NavDirections interface, which keeps the concrete classes
         * private.
         */
        public fun actionProfileLoginFragmentToSelectProfileFragment(selectedProfileId: Long =
                -1L): NavDirections = ActionProfileLoginFragmentToSelectProfileFragment(selectedProfileId)

        public fun actionProfileLoginFragmentToLoginSuccessFragment(isLogin: Boolean = false):
                NavDirections = ActionProfileLoginFragmentToLoginSuccessFragment(isLogin)

        public fun actionProfileLoginFragmentToRcxSelectEmployee(employees: Array<EmployeesResponse.Employee>):
                NavDirections = ActionProfileLoginFragmentToRcxSelectEmployee(employees)

        public fun actionProfileLoginFragmentToRcxSelectReader(readers: Array<ReaderNew>):
                NavDirections = ActionProfileLoginFragmentToRcxSelectReader(readers)

        public fun actionProfileLoginFragmentToConfigure2FAFragment(twoFAModel: TwoFAModel):
                NavDirections = ActionProfileLoginFragmentToConfigure2FAFragment(twoFAModel)

        /**
         * Parameters without defaults, such as the arrays and the 2FA model, must always be
         * supplied by the caller.
         */
        public fun actionProfileLoginFragmentToValidate2FAFragment(twoFAModel: TwoFAModel):
                NavDirections = ActionProfileLoginFragmentToValidate2FAFragment(twoFAModel)
    }
}
