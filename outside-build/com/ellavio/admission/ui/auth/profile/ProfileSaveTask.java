/*
 * Runs after a WSDL version request has produced an ApiResult. It turns the entered zone, reader
 * and tenant values and the returned service version into a new ProfileEntity, stored in the view
 * model's savedStateHandle under "profile". A change counts as a credentials change only in edit
 * mode on a profile already marked RCX-configured, and only if any of the three values differs
 * from the stored one. That flag picks which ProfileEntity.copy call runs and becomes the copy's
 * isSynced value. Last, it launches ProfileViewModel$getUtcOffset$1 with zoneId and tenantId.
 */
package com.ellavio.admission.ui.auth.profile;

import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResult;

import kotlin.collections.EmptyList;

import unnamed.ApiResult;
import unnamed.ApiResultData;
import unnamed.CoroutineBuilders;
import unnamed.Equality;
import unnamed.StateHandle;
import unnamed.ViewModelScopes;

/*
 * Применяет введённые настройки RCX и полученную версию WSDL к профилю;
 * если у уже настроенного профиля меняются настройки, зависимые выборы сбрасываются
 *
 * Applies the entered RCX settings and the fetched WSDL version to the profile;
 * when an already configured profile changes its settings, the dependent selections are cleared
 */
public final class ProfileSaveTask implements Runnable {

    /**
     * Must be an ApiResultData at run time, because run casts it without a check; any other
     * ApiResult subtype ends in a ClassCastException.
     */
    public final ApiResult responseHolder;
    public final ProfileViewModel viewModel;
    /**
     * New values from the form; they are compared with rcxWebShopId, rcxWebServiceUrl and
     * rcxWebServicePassword in that order and written into the copied profile.
     */
    public final String zoneId;
    public final String readerId;
    public final String tenantId;

    public ProfileSaveTask(ApiResult responseHolder, ProfileViewModel viewModel, String zoneId,
                           String readerId, String tenantId
    ) {
        this.responseHolder = responseHolder;
        this.viewModel = viewModel;
        this.zoneId = zoneId;
        this.readerId = readerId;
        this.tenantId = tenantId;
    }

    @Override
    public final void run() {
        GetWsdlVersionResponse response = (GetWsdlVersionResponse) ((ApiResultData) responseHolder).data;
        GetWsdlVersionResult result;
        // Walks from response to result to serviceVersion, giving null at the first missing level;
        // assigning result inside the condition lets one expression test both levels.
        String version = (response == null || (result = response.result) == null
                ? null : result.serviceVersion
        );
        // A missing version becomes an empty string, so the copy never receives a null version.
        if (version == null)
            version = "";
        // The stored values are read before any copy is made, so the comparison sees what the
        // profile currently holds.
        String oldZoneId = viewModel.getProfile().rcxWebShopId;
        String oldReaderId = viewModel.getProfile().rcxWebServiceUrl;
        String oldTenantId = viewModel.getProfile().rcxWebServicePassword;
        // Example: with isEdit true and isRcxConfigured true, a change to tenantId alone gives
        // true; with isEdit false the result is false whatever the three values are.
        boolean requiresCredentialsChange = viewModel.isEdit && viewModel.getProfile().isRcxConfigured
                && (!Equality.areEqual(oldZoneId, zoneId) || !Equality.areEqual(oldReaderId, readerId)
                || !Equality.areEqual(oldTenantId, tenantId)
        );
        ProfileEntity profile;
        if (requiresCredentialsChange) {
            // The reader and employee flows get EmptyList and both selection flows get null before
            // the new profile is built.
            viewModel.readersFlow.m(EmptyList.INSTANCE);
            viewModel.employeesFlow.m(EmptyList.INSTANCE);
            viewModel.selectedReaderFlow.m(null);
            viewModel.selectedEmployeeFlow.m(null);
            // Unlike the else branch, this copy passes empty strings in place of several nulls and
            // a different final int argument.
            profile = ProfileEntity.copy(viewModel.getProfile(), 0L,
                    null, zoneId, readerId, tenantId, version,
                    "", "", null, null, "",
                    "", "", null, 0, null, null,
                    null, null, null, null, null, null,
                    null, null, false, 536856131
            );
        } else {
            profile = ProfileEntity.copy(viewModel.getProfile(), 0L,
                    null, zoneId, readerId, tenantId, version,
                    null, null, null, null, null,
                    null, null, null, 0, null, null,
                    null, null, null, null, null, null,
                    null, null, false, 536870851
            );
        }
        StateHandle savedStateHandle = viewModel.savedStateHandle;
        // Set on the copy after copy returns, so isSynced is true only for a credentials change.
        profile.isSynced = requiresCredentialsChange;
        savedStateHandle.set(profile, "profile");
        // Launched only after the profile is stored, with the view model, zoneId and tenantId.
        CoroutineBuilders.launch(ViewModelScopes.get(viewModel), null, null, new ProfileViewModel$getUtcOffset$1(
                viewModel, zoneId, tenantId, null
        ), 3);
    }
}
