/*
 * A predicate over a response that also writes a derived result into a shared Ref, so a caller
 * gets both a yes/no answer and the detail. The constructor used fixes the mode. The two-argument
 * form judges a login response and stores a validation enum. The one-argument form takes the first
 * employee from an employees response.
 */
package unnamed

import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.ui.auth.profile_login.viewmodel.ProfileLoginViewModel
import kotlin.jvm.internal.Ref

class LoginValidator : (Any?) -> Boolean {
    val kind: Int
    val result: Ref.ObjectRef<Any?>

    constructor(result: Ref.ObjectRef<Any?>) {
        this.kind = 1
        this.result = result
    }

    constructor(result: Ref.ObjectRef<Any?>, viewModel: ProfileLoginViewModel?) {
        this.kind = 0
        this.result = result
    }

    override fun invoke(value: Any?): Boolean {
        when (kind) {
            0 -> {
                val response = value as RcxLoginResponse?
                val isSuccess = response?.result?.isSuccess == true
                // VALID needs success and an employee whose disabled flag is explicitly false; a
                // null employee or flag falls through to the status check. For example, status 2
                // gives INVALID_CREDENTIALS, status 3 gives BLOCKED, and any other value,
                // including null, gives ERROR.
                val validation: RcxLoginResponseValidation =
                    if (isSuccess && response?.result?.employee?.disabled == false) {
                        RcxLoginResponseValidation.VALID
                    } else {
                        when (response?.result?.status) {
                            1, 2 -> RcxLoginResponseValidation.INVALID_CREDENTIALS
                            3 -> RcxLoginResponseValidation.BLOCKED
                            else -> RcxLoginResponseValidation.ERROR
                        }
                    }
                // The enum is stored even when it is not VALID, so the caller can read why the
                // check failed.
                result.element = validation
                return validation == RcxLoginResponseValidation.VALID
            }
            else -> {
                // A null response or an empty employee list stores null and returns false.
                val response = value as EmployeesResponse?
                val validated: EmployeesResponse.Employee? = response?.employees?.firstOrNull()
                result.element = validated
                return validated != null
            }
        }
    }
}
