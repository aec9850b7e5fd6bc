/*
 * Builds the network calls used to set up an RCX connection: the WSDL version, the UTC offset and
 * the app configuration. Each method passes networkApi.callAPI its own RequestType and a generated
 * block holding this repository and the request model, and returns the resulting Flow2.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.GetWsdlVersionRequest;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.LoadAppConfigRequestNew;
import com.ellavio.admission.utils.RequestType;

import unnamed.Flow2;
import unnamed.GeneralService;

/*
 * Репозиторий для настройки подключения к RCX
 *
 * Repository for RCX connection setup
 */
public final class RcxConfigureRepository {

    public final GeneralService service;
    public final ApiHelper networkApi;

    public RcxConfigureRepository(GeneralService service,
                                  ApiHelper networkApi
    ) {
        this.service = service;
        this.networkApi = networkApi;
    }

    /**
     * The result of this call is what ProfileSaveTask reads serviceVersion from.
     */
    public final Flow2 getWsdlVersion(GetWsdlVersionRequest requestModel) {
        return networkApi.callAPI(RequestType.GET_WSDL_VERSION, new RcxConfigureRepository$getWsdlVersion$2(
                this, requestModel, null
        ));
    }

    /**
     * Takes the same GetWsdlVersionRequest type as getWsdlVersion; only the GET_UTC_OFFSET tag and
     * the block class differ.
     */
    public final Flow2 getUtcOffset(GetWsdlVersionRequest requestModel) {
        return networkApi.callAPI(RequestType.GET_UTC_OFFSET, new RcxConfigureRepository$getUtcOffset$2(
                this, requestModel, null
        ));
    }

    /**
     * The block class is named getLoadAppConfiguration$2 although the method is
     * loadAppConfiguration, which matters when searching for it.
     */
    public final Flow2 loadAppConfiguration(LoadAppConfigRequestNew requestModel) {
        return networkApi.callAPI(RequestType.LOAD_APP_CONFIG, new RcxConfigureRepository$getLoadAppConfiguration$2(
                this, requestModel, null
        ));
    }
}
