/*
 * Runs the employee lookup through the view model's apiHelper under the FIND_EMP request type. It
 * passes GetEmployeesCall as the request and EmployeesSuccessCheck, which accepts only a non-empty
 * employee list.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.networking.api.ApiResult
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.utils.RequestType
import kotlinx.coroutines.CoroutineScope

class GetEmployeesDeferred(private val viewModel: ProfileLoginViewModel) : suspend (CoroutineScope) -> ApiResult<EmployeesResponse>
{
    override suspend fun invoke(scope: CoroutineScope): ApiResult<EmployeesResponse> {
        return viewModel.apiHelper.executeAPI(RequestType.FIND_EMP, GetEmployeesCall(viewModel), EmployeesSuccessCheck)
    }
}
