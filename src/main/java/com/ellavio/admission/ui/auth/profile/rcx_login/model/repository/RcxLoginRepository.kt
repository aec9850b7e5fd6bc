/*
 * Wraps each RcxLoginApi endpoint in apiHelper.callAPI, tagged with a RequestType, so callers get
 * a Flow of NetworkState rather than a raw Retrofit Response. Each method passes its request
 * unchanged to the matching API method inside a lambda, and callAPI decides when that lambda runs
 * and how its outcome becomes NetworkState values. The repository keeps no state of its own.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.repository

import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.api.RcxLoginApi
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Configure2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.EmployeeLoginRequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Configure2FAResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.EmployeesResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.GetReaderResultNew
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.RcxLoginResponse
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response.Validate2FAResponse
import com.ellavio.admission.utils.RequestType
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class RcxLoginRepository @Inject constructor(
    private val rcxLoginApi: RcxLoginApi,
    private val apiHelper: ApiHelper
) {

    suspend fun findEmployees(
        loginRequest: GetWsdlVersionRequest
    ): Flow<NetworkState<EmployeesResponse>> = apiHelper.callAPI(RequestType.FIND_EMP) {
        // The API call sits inside the lambda given to callAPI, so no request is sent here; it
        // runs only when callAPI invokes the block.
        rcxLoginApi.findEmployees(loginRequest)
    }

    suspend fun getReaders(
        loginRequest: GetWsdlVersionRequest
    ): Flow<NetworkState<GetReaderResultNew>> = apiHelper.callAPI(RequestType.GET_READERS) {
        rcxLoginApi.getReaders(loginRequest)
    }

    suspend fun loginEmployee(
        loginRequest: EmployeeLoginRequest
    ): Flow<NetworkState<RcxLoginResponse>> = apiHelper.callAPI(RequestType.AUTH_EMP) {
        rcxLoginApi.loginEmployee(loginRequest)
    }

    suspend fun configure2FA(
        request: Configure2FARequest
    ): Flow<NetworkState<Configure2FAResponse>> = apiHelper.callAPI(RequestType.CONFIGURE_2FA) {
        rcxLoginApi.configure2FA(request)
    }

    suspend fun validate2FA(
        request: Validate2FARequest
    ): Flow<NetworkState<Validate2FAResponse>> = apiHelper.callAPI(RequestType.VALIDATE_2FA) {
        // As with the other methods, any HTTP error reaches callAPI as a Response rather than an
        // exception thrown from here.
        rcxLoginApi.validate2FA(request)
    }
}
