/*
 * Declares the Retrofit endpoints used during configuration. Each is a suspending POST that
 * returns the raw Response, so callers inspect status and body themselves, and each path is
 * resolved against the client's base URL.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.api

import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response.GetUtcOffsetResponse
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RcxConfigureApi {

    @POST("General/GetCurrentWsdlVersion/")
    suspend fun getWsdlVersion(@Body wsdlVersionRequest: GetWsdlVersionRequest): Response<GetWsdlVersionResponse>

    /**
     * Sends the same request type as the version lookup; unlike the other two paths, this one has
     * no trailing slash.
     */
    @POST("General/GetUtcOffset")
    suspend fun getUtcOffset(@Body context: GetWsdlVersionRequest): Response<GetUtcOffsetResponse>

    @POST("General/LoadApplicationConfigurations/")
    suspend fun loadApplicationConfigurations(@Body loadApplicationConfigurationsRequest: LoadAppConfigRequestNew): Response<LoadAppConfigResultNew>
}
