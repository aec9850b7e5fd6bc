/*
 * Wraps the login and authenticated Enviso endpoints in suspend calls that each run through
 * ApiHelper.callAPI tagged with a RequestType. Only login passes the API key explicitly, as a
 * header argument; the other calls take no key.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.repository

import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoLoginApi
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoSwitchTenantRequest
import com.ellavio.admission.utils.RequestType

import javax.inject.Inject

class EnvisoLoginRepository @Inject constructor(
    private val loginApi: EnvisoLoginApi,
    private val authApi: EnvisoAuthApi,
    private val apiHelper: ApiHelper
) {
    suspend fun envisoLogin(
        loginRequest: EnvisoLoginRequestNew,
        apiKey: String
    ) = apiHelper.callAPI(RequestType.ENVISO_LOGIN) {
        loginApi.envisoLogin(loginRequest, apiKey)
    }

    suspend fun envisoAccessZone() = apiHelper.callAPI(RequestType.ENVISO_ZONE) {
        // Only the first page is requested, with up to 25 zones and an empty string as the page
        // token rather than null.
        authApi.envisoAccessZone(25,"")
    }

    suspend fun envisoSession() = apiHelper.callAPI(RequestType.ENVISO_LOGIN) {
        // Reuses the ENVISO_LOGIN request type and posts to the same login path with a
        // default-constructed request body.
        authApi.envisoSession(EnvisoLoginRequestNew())
    }

    suspend fun switchTenant(request: EnvisoSwitchTenantRequest) = apiHelper.callAPI(RequestType.ENVISO_SWITCH_TENANT) {
        authApi.envisoSwitchTenant(request)
    }

    suspend fun envisoReader(accesszoneid: String) = apiHelper.callAPI(RequestType.ENVISO_READER) {
        authApi.envisoReader(accesszoneid)
    }

}
