/*
 * Declares the POST endpoints the app calls as a Retrofit service. Each suspend function sends its
 * argument as the request body to a path relative to the Retrofit instance's base URL. Each
 * returns the full Retrofit Response instead of the bare body. Because of that, HTTP error
 * statuses do not throw, and callers must check the status and the possibly null body themselves.
 * Network and conversion failures still surface as exceptions from the suspending call. Paths are
 * grouped under General and Subscriptions, and the request and response model types come from the
 * admission screen packages. The Retrofit names are imported under local aliases, so ApiEndpoint,
 * JsonBody and ApiResponse are Retrofit's POST, Body and Response.
 */
package unnamed

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.LoadAppConfigResultNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActivateMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.GetMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMembershipResponse
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMuseumPassResponse
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResult
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetCardResultNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetFullCardResponseNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetMuseumPassResponse
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.RegisterSubscriptionRefusationLogResponseNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ValidationResultNew
import retrofit2.Response as ApiResponse
import retrofit2.http.Body as JsonBody
import retrofit2.http.POST as ApiEndpoint

interface ApiService {

    /**
     * Loads the application configuration, and the response body may be null even on a successful
     * status.
     */
    @ApiEndpoint("General/LoadApplicationConfigurations")

    suspend fun loadAppConfig(@JsonBody loadApplicationConfigurationsRequest: LoadAppConfigRequestNew): ApiResponse<LoadAppConfigResultNew?>

    /**
     * Posts a subscription refusal log entry to the Subscriptions group.
     */
    @ApiEndpoint("Subscriptions/RegisterSubscriptionRefusationLog")
    suspend fun registerSubscriptionRefusationLog(@JsonBody registerSubscriptionRefusationLogRequest: RegisterSubscriptionRefusationLogRequestNew): ApiResponse<RegisterSubscriptionRefusationLogResponseNew?>

    /**
     * Uses the same request type as findPersonCards but returns a single card result type.
     */
    @ApiEndpoint("General/GetCard")
    suspend fun getCard(@JsonBody getCardRequest: GetWsdlVersionRequest): ApiResponse<GetCardResultNew?>

    /**
     * Changes a subscription's active state and returns an ActivateMembershipResponse.
     */
    @ApiEndpoint("Subscriptions/ChangeSubscriptionActiveState")
    suspend fun changeSubscriptionActiveState(@JsonBody activeSubscriptionRequest: ActiveSubscriptionRequest): ApiResponse<ActivateMembershipResponse?>

    /**
     * Activates a museum pass subscription.
     */
    @ApiEndpoint("General/ActivateMuseumPassSubscription")
    suspend fun activateMuseumPass(@JsonBody museumPassRequest: ActivateMuseumPassRequest): ApiResponse<ActivateMuseumPassResponse?>

    /**
     * Unlike the other endpoints, this one declares its body type as non-nullable. Retrofit can
     * still hand back a null body for error statuses or empty responses.
     */
    @ApiEndpoint("General/FindPersonCards")
    suspend fun findPersonCards(@JsonBody getCardRequest: GetWsdlVersionRequest): ApiResponse<GetFullCardResponseNew>

    /**
     * Fetches a museum pass using a GetMuseumPassRequest.
     */
    @ApiEndpoint("General/GetMuseumPass")
    suspend fun getMuseumPass(@JsonBody museumPassRequest: GetMuseumPassRequest): ApiResponse<GetMuseumPassResponse?>

    /**
     * Searches subscriptions, and the result body may be null.
     */
    @ApiEndpoint("Subscriptions/FindSubscriptions")
    suspend fun findSubscriptions(@JsonBody findSubscriptionsRequest: FindSubscriptionsRequestNew): ApiResponse<FindSubscriptionResultNew?>

    /**
     * Checks a verification code on the server, and the reply arrives as a ValidationResultNew.
     */
    @ApiEndpoint("General/IsValidVerificationCode")
    suspend fun isValidVerificationCode(@JsonBody codeValidationRequest: CodeValidationRequestNew): ApiResponse<ValidationResultNew?>

    /**
     * Devalues a subscription and returns a DevaluateSubResult.
     */
    @ApiEndpoint("Subscriptions/DevaluateSubscription")
    suspend fun devaluateSubscription(@JsonBody devaluateSubRequest: DevaluateSubRequestNew): ApiResponse<DevaluateSubResult?>
}
