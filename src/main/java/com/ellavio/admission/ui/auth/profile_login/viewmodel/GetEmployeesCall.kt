/*
 * Wraps the view model's suspend getEmployees request as a function object, so that
 * GetEmployeesDeferred can hand it to apiHelper.executeAPI.
 */
package com.ellavio.admission.ui.auth.profile_login.viewmodel

import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import retrofit2.Response

class GetEmployeesCall(private val viewModel: ProfileLoginViewModel) : suspend () -> Response<EmployeesResponse>
{
    override suspend fun invoke(): Response<EmployeesResponse> {
        return viewModel.getEmployees()
    }
}
