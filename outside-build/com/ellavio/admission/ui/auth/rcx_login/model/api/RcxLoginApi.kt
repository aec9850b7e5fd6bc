/*
 * Retrofit interface for three POST calls, each sending a JSON body and suspending until the reply
 * arrives; results come back wrapped in Response, so callers inspect the HTTP status and body
 * themselves.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.api

import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response.RcxLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface  RcxLoginApi {

    /**
     * Paths are relative to the Retrofit base URL; this call and findEmployees send the same
     * request type.
     */
    @POST("General/GetReaders/")
    suspend fun getReaders(@Body getReaderRequest: GetWsdlVersionRequest): Response<GetReaderResultNew>


    @POST("General/FindEmployees/")
    suspend fun findEmployees(@Body findEmployeesRequest: GetWsdlVersionRequest): Response<EmployeesResponse>


    @POST("General/AuthenticateEmployee/")
    suspend fun loginEmployee(@Body authEmpRequest : EmployeeLoginRequest): Response<RcxLoginResponse>

}
