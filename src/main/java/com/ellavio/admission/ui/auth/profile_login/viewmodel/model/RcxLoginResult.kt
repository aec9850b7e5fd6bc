package com.ellavio.admission.ui.auth.profile_login.viewmodel.model

import com.ellavio.admission.networking.api.ApiResult
import com.ellavio.admission.ui.auth.profile.rcx_login.enums.RcxLoginResponseValidation
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse

/**
 * DATA CLASS: Represents the result of an RCX login response.
 *
 * Combines the raw API result, validation status, and employee data (if applicable).
 *
 * @property result The raw result from the API.
 * @property validation The validation status, if any.
 * @property employee The employee object from the response, if present.
 */
data class RcxLoginResult(
    val result: ApiResult<out Any>,
    val validation: RcxLoginResponseValidation?,
    val employee: EmployeesResponse.Employee?
)
