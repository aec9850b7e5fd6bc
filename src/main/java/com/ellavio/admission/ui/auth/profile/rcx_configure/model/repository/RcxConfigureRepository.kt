/*
 * Wraps three remote calls used by the configuration screen so each one returns a Flow of
 * NetworkState built by ApiHelper.callAPI. Each method tags its call with its own RequestType and
 * calls the matching RcxConfigureApi method inside the lambda it hands to callAPI, rather than
 * calling it directly. The class keeps no state of its own, so the three methods can be called in
 * any order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository

import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.api.RcxConfigureApi
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetUtcOffsetResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import com.ellavio.admission.utils.RequestType

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class RcxConfigureRepository @Inject constructor(
    private val rcxConfigureApi: RcxConfigureApi,
    private val apiHelper: ApiHelper
) {
    suspend fun getWsdlVersion(loginRequest: GetWsdlVersionRequest): Flow<NetworkState<GetWsdlVersionResponse>> {
        return apiHelper.callAPI(RequestType.GET_WSDL_VERSION) {
            rcxConfigureApi.getWsdlVersion(loginRequest)
        }
    }

    suspend fun getLoadAppConfiguration(loadAppConfigRequestNew: LoadAppConfigRequestNew): Flow<NetworkState<LoadAppConfigResultNew>> {
        return apiHelper.callAPI(RequestType.LOAD_APP_CONFIG) {
            rcxConfigureApi.loadApplicationConfigurations(loadAppConfigRequestNew)
        }
    }

    /**
     * Uses the same request type as getWsdlVersion, so one GetWsdlVersionRequest can be passed to
     * both calls.
     */
    suspend fun getUtcOffset(context: GetWsdlVersionRequest): Flow<NetworkState<GetUtcOffsetResponse>> {
        return apiHelper.callAPI(RequestType.GET_UTC_OFFSET) {
            rcxConfigureApi.getUtcOffset(context)
        }
    }
}
