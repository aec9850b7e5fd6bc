/*
 * Wraps the view model's RCX response validation as a yes/no predicate while keeping the detailed
 * validation result for the caller.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import kotlin.jvm.internal.Ref

class RcxLoginValidator(
    private val validation: Ref.ObjectRef<RcxLoginResponseValidation>,
    private val viewModel: ProfileLoginViewModel
) : (RcxLoginResponse) -> Boolean
{
    override fun invoke(rcx: RcxLoginResponse): Boolean {
        // The full result is written into the shared ref before the check, so after a false return
        // the caller can still read why the response failed.
        validation.element = viewModel.validateRcxResponse(rcx)
        
        return validation.element == RcxLoginResponseValidation.VALID
    }
}
