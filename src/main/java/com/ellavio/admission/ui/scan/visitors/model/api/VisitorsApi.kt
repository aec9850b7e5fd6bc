/*
 * Declares two suspend Retrofit POST calls, one for a reader summary and one for subscription
 * logs. Each sends its request object as the body and returns it wrapped in Response, so callers
 * check success and read the body themselves.
 */
package com.ellavio.admission.ui.scan.visitors.model.api

import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetVisitorsRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.GetReaderSummaryResponse
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.GetTodaysVisitorsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface VisitorsApi
{
    @POST("General/GetReaderSummary")
    suspend fun getReaderInfo(@Body getReaderSummary: GetReaderSummaryRequest): Response<GetReaderSummaryResponse>

    // Path is relative and resolves against the Retrofit base URL.
    @POST("Subscriptions/FindSubscriptionLogs")
    suspend fun getVisitorsLog(
        @Body visitorsRequest: GetVisitorsRequest
    ): Response<GetTodaysVisitorsResponse>
}
