/*
 * Retrofit endpoints that post request bodies to get a reader summary and subscription logs. Both
 * suspend and return the raw Response for the caller to check.
 */
package unnamed

import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetReaderSummaryRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.request.GetVisitorsRequest
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.GetReaderSummaryResponse
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.GetTodaysVisitorsResponse
import retrofit2.http.Body
import retrofit2.Response as ApiResponse
import retrofit2.http.POST

interface VisitorsService {

    @POST("General/GetReaderSummary")
    suspend fun getReaderSummary(
        @Body visitors: GetReaderSummaryRequest
    ): ApiResponse<GetReaderSummaryResponse>

    /**
     * Sends the visitors request to the subscription log search path.
     */
    @POST("Subscriptions/FindSubscriptionLogs")
    suspend fun getTodaysVisitors(
        @Body visitorsRequest: GetVisitorsRequest
    ): ApiResponse<GetTodaysVisitorsResponse>
}
