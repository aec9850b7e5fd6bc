/*
 * Sends the email and password login request with the API key in the x-api-key header, which
 * Retrofit omits when key is null; the raw Response is returned for the caller to check.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.api

import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoLoginResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface EnvisoLoginApi {
    @POST("authenticationapi/v1/login/user")
    suspend fun envisoLogin(
        @Body request: EnvisoLoginRequestNew,
        @Header("x-api-key") key: String?
    ): Response<EnvisoLoginResponse>
}
