/*
 * Declares the scan screens' server calls as a Retrofit interface: Retrofit generates the
 * implementation, and each method sends its request object as a POST body to its path, resolved
 * against the client's base URL. All methods are suspend functions, so they must be called from a
 * coroutine and suspend until the reply arrives. They return Retrofit's Response wrapper, so
 * callers read the status and a possibly null body themselves. No state is kept between calls.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.api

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

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ScanApi {
	/**
	 * An HTTP error status comes back as a Response whose isSuccessful is false rather than as an
	 * exception, while a transport failure such as no network still throws from the suspended
	 * call.
	 */
	@POST("General/IsValidVerificationCode")
	suspend fun verifyCode(@Body codeValidationRequest: CodeValidationRequestNew): Response<ValidationResultNew>

	/**
	 * This takes the same GetWsdlVersionRequest type as getFindPersonCards, so a change to that
	 * request class affects both card lookups.
	 */
	@POST("General/GetCard")
	suspend fun getCardResult(@Body getCardRequest: GetWsdlVersionRequest): Response<GetCardResultNew>

	@POST("General/FindPersonCards")
	suspend fun getFindPersonCards(@Body getCardRequest: GetWsdlVersionRequest): Response<GetFullCardResponseNew>

	@POST("Subscriptions/FindSubscriptions")
	suspend fun findSubscriptionResult(@Body findSubscriptionsRequest: FindSubscriptionsRequestNew): Response<FindSubscriptionResultNew>

	/**
	 * The trailing slash stays in the path Retrofit builds, so this route and the other
	 * slash-terminated ones are requested with it.
	 */
	@POST("Subscriptions/DevaluateSubscription/")
	suspend fun devaluateSubscription(@Body devaluateSubRequest: DevaluateSubRequestNew): Response<DevaluateSubResult>

	@POST("General/LoadApplicationConfigurations/")
	suspend fun loadApplicationConfigurations(@Body loadApplicationConfigurationsRequest: LoadAppConfigRequestNew): Response<LoadAppConfigResultNew>

	@POST("Subscriptions/RegisterSubscriptionRefusationLog/")
	suspend fun registerSubscriptionRefusationLog(@Body registerSubscriptionRefusationLogRequest: RegisterSubscriptionRefusationLogRequestNew): Response<RegisterSubscriptionRefusationLogResponseNew>

	@POST("General/GetMuseumPass")
	suspend fun getMuseumPass(@Body museumPassRequest: GetMuseumPassRequest): Response<GetMuseumPassResponse>

	@POST("General/ActivateMuseumPassSubscription")
	suspend fun activateMuseumPass(@Body museumPassRequest: ActivateMuseumPassRequest): Response<ActivateMuseumPassResponse>

	@POST("Subscriptions/ChangeSubscriptionActiveState/")
	suspend fun changeSubscriptionActiveState(@Body activeSubscriptionRequest: ActiveSubscriptionRequest): Response<ActivateMembershipResponse>
}
