package com.ellavio.admission.ui.scan.scan_ticket.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew;
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request.FindSubscriptionsRequestNew;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActivateMuseumPassRequest;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.ActiveSubscriptionRequest;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.CodeValidationRequestNew;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.GetMuseumPassRequest;
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew;
import com.ellavio.admission.utils.RequestType;

import unnamed.ApiService;
import unnamed.EnvisoService;
import unnamed.Flow2;

/**
 * Each method tags one backend call with a RequestType and hands ApiHelper.callAPI a block holding
 * this repository and the request. The field names do not match their types: localSource holds the
 * ApiService and preferences holds the EnvisoService.
 */
public final class ScanRepository {
    public final ApiService localSource;
    public final EnvisoService preferences;
    public final ApiHelper apiClient;

    public ScanRepository(ApiService apiService, EnvisoService envisoService, ApiHelper apiHelper) {
        this.localSource = apiService;
        this.preferences = envisoService;
        this.apiClient = apiHelper;
    }

    public final Flow2 findSubscriptionResult(FindSubscriptionsRequestNew findSubscriptionsRequestNew) {
        return this.apiClient.callAPI(RequestType.FIND_SUBSCRIPTION, new ScanRepository$findSubscriptionResult$2(this, findSubscriptionsRequestNew, null));
    }

    /**
     * This method and getFindPersonCards take the same request type and differ only in the
     * RequestType and the block.
     */
    public final Flow2 getCardResult(GetWsdlVersionRequest getWsdlVersionRequest) {
        return this.apiClient.callAPI(RequestType.GET_CARD, new ScanRepository$getCardResult$2(this, getWsdlVersionRequest, null));
    }

    public final Flow2 getFindPersonCards(GetWsdlVersionRequest getWsdlVersionRequest) {
        return this.apiClient.callAPI(RequestType.FIND_PERSON_CARDS, new ScanRepository$getFindPersonCards$2(this, getWsdlVersionRequest, null));
    }

    public final Flow2 verifyCode(CodeValidationRequestNew codeValidationRequestNew) {
        return this.apiClient.callAPI(RequestType.IS_VALID_VERIF_CODE, new ScanRepository$verifyCode$2(this, codeValidationRequestNew, null));
    }

    public final Flow2 registerSubscriptionRefusationLog(RegisterSubscriptionRefusationLogRequestNew registerSubscriptionRefusationLogRequestNew) {
        return this.apiClient.callAPI(RequestType.REG_SUB_REFUSATION_LOG, new ScanRepository$registerSubscriptionRefusationLog$2(this, registerSubscriptionRefusationLogRequestNew, null));
    }

    public final Flow2 devaluateSubscription(DevaluateSubRequestNew devaluateSubRequestNew) {
        return this.apiClient.callAPI(RequestType.DEVALUATE_SUBSCRIPTION, new ScanRepository$devaluateSubscription$2(this, devaluateSubRequestNew, null));
    }

    public final Flow2 getLoadAppConfiguration(LoadAppConfigRequestNew loadAppConfigRequestNew) {
        return this.apiClient.callAPI(RequestType.LOAD_APP_CONFIG, new ScanRepository$getLoadAppConfiguration$2(this, loadAppConfigRequestNew, null));
    }

    public final Flow2 getMuseumPass(GetMuseumPassRequest getMuseumPassRequest) {
        return this.apiClient.callAPI(RequestType.GET_MUSEUM_PASS, new ScanRepository$getMuseumPass$2(this, getMuseumPassRequest, null));
    }

    public final Flow2 activateMuseumPass(ActivateMuseumPassRequest activateMuseumPassRequest) {
        return this.apiClient.callAPI(RequestType.ACTIVATE_MUSEUM_PASS, new ScanRepository$activateMuseumPass$2(this, activateMuseumPassRequest, null));
    }

    public final Flow2 changeSubscriptionActiveState(ActiveSubscriptionRequest activeSubscriptionRequest) {
        return this.apiClient.callAPI(RequestType.CHANGE_SUBSCRIPTION_STATE, new ScanRepository$changeSubscriptionActiveState$2(this, activeSubscriptionRequest, null));
    }

    /**
     * Unlike the other methods, this one takes two plain strings instead of a request object, and
     * passes them to the block in this order.
     */
    public final Flow2 envisoScan(String str, String str2) {
        return this.apiClient.callAPI(RequestType.ENVISO_SCAN, new ScanRepository$envisoScan$2(this, str, str2, null));
    }
}
