package com.ellavio.admission.ui.auth.profile.enviso_login.model.api

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoSelectTenant
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoSelectTenantResponse
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoLoginRequestNew
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoSwitchTenantRequest
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoLoginResponse
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoSwitchTenantResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path. Calls return
 * Response, so non-2xx replies come back as values for the caller to inspect rather than as
 * exceptions. A null pagetoken drops that query parameter, while an empty string still sends it.
 * Reader lookups reuse EnvisoZone as their list element type.
 */
interface EnvisoAuthApi {

    /**
     * Enviso Select Tenant
     * @param request [EnvisoSelectTenant] request
     *
     * @return Response of tenant selection [EnvisoSelectTenantResponse]
     */
    @POST("systemcenterapi/v1/tenants/selecttenant")
    suspend fun envisoSelectTenant(
        @Body request: EnvisoSelectTenant
    ): Response<EnvisoSelectTenantResponse>


    /**
     * Enviso Renew Token
     * @param request [EnvisoRenewTokenRequestNew] request
     *
     * @return Response of getting new token response [EnvisoRenewTokenResponseNew]
     */
    @POST("authenticationapi/v1/renew")
    suspend fun envisoRefreshToken(
        @Body request: EnvisoRenewTokenRequestNew
    ): Response<EnvisoRenewTokenResponseNew>

    /**
     * Enviso Access Zone
     *
     * @return List of [EnvisoZone]
     */
    /** The session of the bearer token (web login): its tenants and refresh token. */
    @POST("authenticationapi/v1/login/user")
    suspend fun envisoSession(@Body request: EnvisoLoginRequestNew): Response<EnvisoLoginResponse>

    @POST("authenticationapi/v1/switch-tenant")
    suspend fun envisoSwitchTenant(@Body request: EnvisoSwitchTenantRequest): Response<EnvisoSwitchTenantResponse>

    @GET("integrationapi/v1/accesszones")
    suspend fun envisoAccessZone(
        @Query("pagesize") pagesize: Int,
        @Query("pagetoken") pagetoken: String?
    ): Response<List<EnvisoZone>>

    /**
     * Enviso Reader
     *
     * @return Response of [EnvisoZone]
     */
    @GET("integrationapi/v1/accesszones/{accesszoneid}/accessreaders")
    suspend fun envisoReader(@Path("accesszoneid") accesszoneid: String): Response<List<EnvisoZone>>

    /**
     * Enviso Scan
     *
     * @return Response of [EnvisoScanResponse]
     */
    @POST("scanningapi/v2/scan/{id}")
    suspend fun envisoScan(@Path("id") ticket: String,@Query("accessreaderid") readerId: String): Response<EnvisoScanResponse>
}
