/*
 * Builds Enviso network calls for tenant switching, access zones and readers. Each method hands
 * networkApi.callAPI a RequestType tag and a generated block that receives this repository plus
 * any argument, and returns the Flow2 that callAPI gives back.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.repository;

import com.ellavio.admission.networking.api.ApiHelper;
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request.EnvisoSwitchTenantRequest;
import com.ellavio.admission.utils.RequestType;

import unnamed.EnvisoService;
import unnamed.Flow2;

/*
 * Репозиторий запросов Enviso: зоны доступа, считыватели и смена тенанта
 *
 * Repository for Enviso requests: access zones, readers and tenant switching
 */
public final class EnvisoLoginRepository {

    public final EnvisoService service;
    public final ApiHelper networkApi;

    public EnvisoLoginRepository(EnvisoService service, ApiHelper networkApi) {
        this.service = service;
        this.networkApi = networkApi;
    }

    /**
     * The request model is passed through to the block unchanged; the ENVISO_SWITCH_TENANT tag is
     * what separates this call from the other two.
     */
    public final Flow2 switchTenant(EnvisoSwitchTenantRequest requestModel) {
        return networkApi.callAPI(RequestType.ENVISO_SWITCH_TENANT, new EnvisoLoginRepository$switchTenant$2(
                this, requestModel, null
        ));
    }

    public final Flow2 fetchAccessZone() {
        return networkApi.callAPI(RequestType.ENVISO_ZONE, new EnvisoLoginRepository$envisoAccessZone$2(
                this, null
        ));
    }

    /**
     * zoneId goes to the block as it is, so a null or empty id is not stopped here.
     */
    public final Flow2 fetchEnvisoReader(final String zoneId) {
        return networkApi.callAPI(RequestType.ENVISO_READER, new EnvisoLoginRepository$envisoReader$2(
                this, zoneId, null
        ));
    }
}
