/*
 * Declares a Retrofit service with five suspend endpoints, each POSTing its request object as the
 * body to a path under General/ and returning the raw Retrofit Response. Status codes and error
 * bodies are not checked here, so callers must inspect the Response.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.api

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Configure2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Validate2FAResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RcxLoginApi {

    /**
     * findEmployees and getReaders both send a GetWsdlVersionRequest from the rcx_configure
     * package, so a change to that class affects both calls.
     */
    @POST("General/FindEmployees/")
    suspend fun findEmployees(
        @Body findEmployeesRequest: GetWsdlVersionRequest
    ): Response<EmployeesResponse>

    @POST("General/GetReaders/")
    suspend fun getReaders(
        @Body getReaderRequest: GetWsdlVersionRequest
    ): Response<GetReaderResultNew>

    @POST("General/AuthenticateEmployee/")
    suspend fun loginEmployee(
        @Body authEmpRequest: EmployeeLoginRequest
    ): Response<RcxLoginResponse>

    /**
     * These two 2FA paths have no trailing slash, unlike the three above, and Retrofit resolves
     * each path against the base URL exactly as written.
     */
    @POST("General/GenerateTwoFASetupCode")
    suspend fun configure2FA(
        @Body request: Configure2FARequest
    ): Response<Configure2FAResponse>

    @POST("General/ValidateTwoFA")
    suspend fun validate2FA(
        @Body request: Validate2FARequest
    ): Response<Validate2FAResponse>
}
