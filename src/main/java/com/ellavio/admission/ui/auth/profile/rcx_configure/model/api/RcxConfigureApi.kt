/*
 * Declares three suspending Retrofit POST calls whose relative paths resolve against the Retrofit
 * base URL. Each returns a Response wrapper, so non-success HTTP statuses arrive as values to
 * check with isSuccessful, while network failures still throw from the suspend call.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.api

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetUtcOffsetResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface RcxConfigureApi {
    /**
     * The UTC offset call reuses GetWsdlVersionRequest as its body type, so changing that request
     * class affects both endpoints.
     */
    @POST("General/GetUtcOffset")
    suspend fun getUtcOffset(@Body context: GetWsdlVersionRequest): Response<GetUtcOffsetResponse>

    @POST("General/GetCurrentWsdlVersion/")
    suspend fun getWsdlVersion(@Body wsdlVersionRequest: GetWsdlVersionRequest): Response<GetWsdlVersionResponse>

    @POST("General/LoadApplicationConfigurations/")
    suspend fun loadApplicationConfigurations(@Body loadApplicationConfigurationsRequest: LoadAppConfigRequestNew): Response<LoadAppConfigResultNew>

}
