/*
 * Declares the Retrofit calls made after login: picking a tenant, paging through access zones,
 * listing the readers of one zone, renewing the token and scanning a ticket number. Each suspend
 * method returns the raw Response, so a non-2xx reply comes back as a value rather than an
 * exception, and the caller must check it.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.api

import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoRenewTokenRequestNew
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request.EnvisoSelectTenant
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoRenewTokenResponseNew
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoSelectTenantResponse
import com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EnvisoAuthApi {
    @POST("systemcenterapi/v1/tenants/selecttenant")
    suspend fun envisoSelectTenant(@Body request: EnvisoSelectTenant): Response<EnvisoSelectTenantResponse>

    /**
     * Retrofit drops a query parameter whose value is null, so a null pageToken sends only
     * pagesize.
     */
    @GET("integrationapi/v1/accesszones")
    suspend fun envisoAccessZone(
        @Query("pagesize") pageSize: Int,
        @Query("pagetoken") pageToken: String?
    ): Response<List<EnvisoZone>>

    @GET("integrationapi/v1/accesszones/{accesszoneid}/accessreaders")
    suspend fun envisoReader(@Path("accesszoneid") zoneId: String): Response<List<EnvisoZone>>

    @POST("authenticationapi/v1/renew")
    suspend fun envisoRefreshToken(@Body request: EnvisoRenewTokenRequestNew): Response<EnvisoRenewTokenResponseNew>

    /**
     * A null accessReaderId is likewise left out of the query string, leaving only the ticket
     * number in the path.
     */
    @POST("scanningapi/v2/scan/{id}")
    suspend fun envisoScan(
        @Path("id") ticketNumber: String,
        @Query("accessreaderid") accessReaderId: String?,
    ): Response<EnvisoScanResponse>
}
