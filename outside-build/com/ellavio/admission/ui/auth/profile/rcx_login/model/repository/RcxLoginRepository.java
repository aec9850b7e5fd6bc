/*
 * Wraps five server calls, each returned as a Flow2 from ApiHelper.callAPI. Every method pairs a
 * RequestType tag with a newly built block that is given this repository and the request. Through
 * this repository the block can reach the public session service and API helper fields. The
 * repository holds no other state, so calls do not depend on each other or on their order.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Configure2FARequest;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.EmployeeLoginRequest;
import com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request.Validate2FARequest;
import com.ellavio.admission.utils.RequestType;

import unnamed.Flow2;
import unnamed.SessionService;

public final class RcxLoginRepository {
    /**
     * Session service that the request blocks can reach, because each block receives this
     * repository as its first argument.
     */
    public final SessionService service;
    public final ApiHelper apiClient;

    public RcxLoginRepository(SessionService service, ApiHelper apiClient) {
        this.service = service;
        this.apiClient = apiClient;
    }

    /**
     * getReaders and findEmployees take the same GetWsdlVersionRequest type; they differ only in
     * the RequestType tag and the block built for it.
     */
    public final Flow2 getReaders(GetWsdlVersionRequest request) {
        return apiClient.callAPI(RequestType.GET_READERS, new RcxLoginRepository$getReaders$2(this, request, null));
    }

    public final Flow2 findEmployees(GetWsdlVersionRequest request) {
        return apiClient.callAPI(RequestType.FIND_EMP, new RcxLoginRepository$findEmployees$2(this, request, null));
    }

    public final Flow2 loginEmployee(EmployeeLoginRequest request) {
        return apiClient.callAPI(RequestType.AUTH_EMP, new RcxLoginRepository$loginEmployee$2(this, request, null));
    }

    /**
     * The two-factor calls follow the same pattern as the login call, each with its own request
     * type and tag.
     */
    public final Flow2 validate2FA(Validate2FARequest request) {
        return apiClient.callAPI(RequestType.VALIDATE_2FA, new RcxLoginRepository$validate2FA$2(this, request, null));
    }

    public final Flow2 configure2FA(Configure2FARequest request) {
        return apiClient.callAPI(RequestType.CONFIGURE_2FA, new RcxLoginRepository$configure2FA$2(this, request, null));
    }
}
