/*
 * Retrofit endpoints for switching tenant, listing access zones and their readers, and scanning.
 * Each call suspends and returns the raw Retrofit Response, so callers must check the HTTP status
 * and body themselves.
 */
package unnamed

import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoSwitchTenantRequest
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoSwitchTenantResponse
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse
import retrofit2.http.Body
import retrofit2.Response as ApiResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface EnvisoService {

    @POST("authenticationapi/v1/switch-tenant")
    suspend fun switchTenant(
        @Body request: EnvisoSwitchTenantRequest
    ): ApiResponse<EnvisoSwitchTenantResponse>

    /**
     * Neither query parameter is nullable, so both pagesize and pagetoken are always sent.
     */
    @GET("integrationapi/v1/accesszones")
    suspend fun getAccessZones(
        @Query("pagesize") pageSize: Int,
        @Query("pagetoken") pageToken: String
    ): ApiResponse<List<EnvisoZone>>

    /**
     * Uses the same element type as getAccessZones.
     */
    @GET("integrationapi/v1/accesszones/{accesszoneid}/accessreaders")
    suspend fun getAccessReaders(
        @Path("accesszoneid") accessZoneId: String
    ): ApiResponse<List<EnvisoZone>>

    /**
     * id fills the path segment, while the reader id goes in the query string.
     */
    @POST("scanningapi/v2/scan/{id}")
    suspend fun scanTicket(
        @Path("id") id: String,
        @Query("accessreaderid") accessReaderId: String
    ): ApiResponse<EnvisoScanResponse>
}
