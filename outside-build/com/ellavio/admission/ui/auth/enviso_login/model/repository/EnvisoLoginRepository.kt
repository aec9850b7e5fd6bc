/*
 * Wraps two injected API interfaces so that each login, zone, reader and tenant request runs
 * through callAPI and comes back as a Flow of NetworkState. The repository holds only the two API
 * references and no state between calls.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.repository

import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.networking.api.callAPI
import com.ellavio.admission.ui.auth.enviso_login.model.api.EnvisoAuthApi
import com.ellavio.admission.ui.auth.enviso_login.model.api.EnvisoLoginApi
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoSelectTenant
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoLoginResponse
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoSelectTenantResponse
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class EnvisoLoginRepository @Inject constructor(
    private val loginApi: EnvisoLoginApi,
    private val authApi: EnvisoAuthApi
) {

    /**
     * The login request and the apiKey both go to loginApi, while every other method here uses
     * authApi.
     */
    suspend fun envisoLogin(loginRequest: EnvisoLoginRequestNew, apiKey: String)
            : Flow<NetworkState<EnvisoLoginResponse>> = callAPI {
        loginApi.envisoLogin(loginRequest, apiKey)
    }

    suspend fun envisoAccessZone()
            : Flow<NetworkState<List<EnvisoZone>>> = callAPI {
        // The arguments are fixed, so every call sends the same request and callers cannot change
        // it.
        authApi.envisoAccessZone(25,"")
    }

    suspend fun envisoReader(accesszoneid : String)
            : Flow<NetworkState<List<EnvisoZone>>> = callAPI {
        // The zone id passes through unchanged, with no check for blank input.
        authApi.envisoReader(accesszoneid)
    }

    suspend fun selectTenant(request: EnvisoSelectTenant)
            : Flow<NetworkState<EnvisoSelectTenantResponse>> = callAPI {
        authApi.envisoSelectTenant(request)
    }
}
