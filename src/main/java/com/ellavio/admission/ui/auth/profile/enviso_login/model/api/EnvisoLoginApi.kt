package com.ellavio.admission.ui.auth.profile.enviso_login.model.api

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoLoginResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The API key is sent as the x-api-key header, not in the body, so each login call must supply it.
 */
interface EnvisoLoginApi {

    /***
     * Enviso Login
     * @param request [EnvisoLoginRequestNew] request data
     * @param apiKey String API Key
     *
     * @return The login response data [EnvisoLoginResponse]
     */
    @POST("authenticationapi/v1/login/user")
    suspend fun envisoLogin(
        @Body request: EnvisoLoginRequestNew,
        @Header("x-api-key") apiKey: String
    ): Response<EnvisoLoginResponse>
}
