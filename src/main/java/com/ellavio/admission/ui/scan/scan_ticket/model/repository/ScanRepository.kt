/*
 * Exposes one suspend method per scan-side server call, each handing a lambda that calls the
 * matching API interface to apiHelper.callAPI together with a RequestType tag. The return type of
 * every method is inferred from callAPI, so changing callAPI's signature changes all of them at
 * once. The repository holds no state beyond its three injected dependencies, and no method
 * depends on another having been called first. Callers must run these from a coroutine because
 * every method suspends.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.repository

import com.ellavio.admission.networking.api.ApiHelper
import com.ellavio.admission.ui.auth.profile.enviso_login.model.api.EnvisoAuthApi
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.api.ScanApi
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActivateMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.GetMuseumPassRequest
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.ellavio.admission.utils.RequestType

import javax.inject.Inject

/**
 * Built by the injector. provideScanningApi serves every call except envisoScan, which is the only
 * one routed through authApi.
 */
class ScanRepository @Inject constructor(
    private val provideScanningApi: ScanApi,
    private val authApi: EnvisoAuthApi,
    private val apiHelper: ApiHelper
) {

    /**
     * Takes the same GetWsdlVersionRequest type as getFindPersonCards. Only the RequestType tag
     * and the ScanApi method differ, so the two results can be told apart by that tag.
     */
    suspend fun getCardResult(getCardRequest: GetWsdlVersionRequest) =
        apiHelper.callAPI(requestType = RequestType.GET_CARD) {
            provideScanningApi.getCardResult(getCardRequest)
        }

    /**
     * Like every method here, the request object is passed to the API unchanged, and any building
     * or checking of its fields happens in the caller.
     */
    suspend fun findSubscriptionResult(findSubscriptionsRequest: FindSubscriptionsRequestNew) =
        apiHelper.callAPI(requestType = RequestType.FIND_SUBSCRIPTION) {
            provideScanningApi.findSubscriptionResult(findSubscriptionsRequest)
        }

    suspend fun devaluateSubscription(devaluateSubRequest: DevaluateSubRequestNew) =
        apiHelper.callAPI(requestType = RequestType.DEVALUATE_SUBSCRIPTION) {
            provideScanningApi.devaluateSubscription(devaluateSubRequest)
        }

    suspend fun getFindPersonCards(getCardRequest: GetWsdlVersionRequest) =
        apiHelper.callAPI(requestType = RequestType.FIND_PERSON_CARDS) {
            provideScanningApi.getFindPersonCards(getCardRequest)
        }

    suspend fun verifyCode(codeValidationRequest: CodeValidationRequestNew) =
        apiHelper.callAPI(requestType = RequestType.IS_VALID_VERIF_CODE) {
            provideScanningApi.verifyCode(codeValidationRequest)
        }

    suspend fun changeSubscriptionActiveState(activeSubscriptionRequest: ActiveSubscriptionRequest) =
        apiHelper.callAPI(requestType = RequestType.CHANGE_SUBSCRIPTION_STATE) {
            provideScanningApi.changeSubscriptionActiveState(activeSubscriptionRequest)
        }

    /**
     * The repository name and the ScanApi method name differ (getLoadAppConfiguration and
     * loadApplicationConfigurations), so search for both when tracing this call.
     */
    suspend fun getLoadAppConfiguration(loadAppConfigRequestNew: LoadAppConfigRequestNew) =
        apiHelper.callAPI(requestType = RequestType.LOAD_APP_CONFIG) {
            provideScanningApi.loadApplicationConfigurations(loadAppConfigRequestNew)
        }

    suspend fun registerSubscriptionRefusationLog(registerSubscriptionRefusationLogRequest: RegisterSubscriptionRefusationLogRequestNew) =
        apiHelper.callAPI(requestType = RequestType.REG_SUB_REFUSATION_LOG) {
            provideScanningApi.registerSubscriptionRefusationLog(registerSubscriptionRefusationLogRequest)
        }

    suspend fun getMuseumPass(museumPassRequest: GetMuseumPassRequest) =
        apiHelper.callAPI(requestType = RequestType.GET_MUSEUM_PASS) {
            provideScanningApi.getMuseumPass(museumPassRequest)
        }

    suspend fun activateMuseumPass(museumPassRequest: ActivateMuseumPassRequest) =
        apiHelper.callAPI(requestType = RequestType.ACTIVATE_MUSEUM_PASS) {
            provideScanningApi.activateMuseumPass(museumPassRequest)
        }

    /**
     * Unlike the other methods, this one takes two plain strings instead of a request object and
     * passes them positionally, so swapping id and readerId at a call site still compiles.
     */
    suspend fun envisoScan(id: String, readerId: String) =
        apiHelper.callAPI(requestType = RequestType.ENVISO_SCAN) {
            authApi.envisoScan(id,readerId)
        }
}
