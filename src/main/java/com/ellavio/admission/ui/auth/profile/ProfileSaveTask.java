package com.ellavio.admission.ui.auth.profile;

import com.ellavio.admission.di.room.entity.ProfileEntity;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse;
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResult;

import androidx.lifecycle.SavedStateHandle;

import com.ellavio.admission.networking.api.NetworkState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/*
 * Применяет введённые настройки RCX и полученную версию WSDL к профилю;
 * если у уже настроенного профиля меняются настройки, зависимые выборы сбрасываются
 *
 * Applies the entered RCX settings and the fetched WSDL version to the profile;
 * when an already configured profile changes its settings, the dependent selections are cleared
 */
public final class ProfileSaveTask implements Runnable {

    public final NetworkState<GetWsdlVersionResponse> responseHolder;
    public final ProfileViewModel viewModel;
    public final String zoneId;
    public final String readerId;
    public final String tenantId;

    public ProfileSaveTask(NetworkState<GetWsdlVersionResponse> responseHolder, ProfileViewModel viewModel, String zoneId,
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
        // Throws ClassCastException if responseHolder is not a Success, so this task must
        // only run on a result that carries data.
        GetWsdlVersionResponse response = ((NetworkState.Success<GetWsdlVersionResponse>) responseHolder).getData();
        GetWsdlVersionResult result;
        // A null response, a null result or a null serviceVersion all end up as "", so version is
        // never null below.
        String version = (response == null || (result = response.getResult()) == null
                ? null : result.getServiceVersion()
        );
        if (version == null)
            version = "";
        String oldZoneId = viewModel.getProfile().getRcxWebShopId();
        String oldReaderId = viewModel.getProfile().getRcxWebServiceUrl();
        String oldTenantId = viewModel.getProfile().getRcxWebServicePassword();
        // Only an edited profile that is already RCX configured can trigger the reset. Any one of
        // the three values differing is enough, so changing only tenantId from "a" to "b" clears
        // everything.
        boolean requiresCredentialsChange = viewModel.isEdit() && viewModel.getProfile().isRcxConfigured()
                && (!Intrinsics.areEqual(oldZoneId, zoneId) || !Intrinsics.areEqual(oldReaderId, readerId)
                || !Intrinsics.areEqual(oldTenantId, tenantId)
        );
        ProfileEntity profile, p = viewModel.getProfile();
        if (requiresCredentialsChange) {
            // Reader and employee lists and both selections are emptied before the profile is
            // rebuilt, so no choice made under the old settings survives.
            viewModel.get_readerList().setValue(CollectionsKt.emptyList());
            viewModel.get_employeeList().setValue(CollectionsKt.emptyList());
            viewModel.get_selectedReader().setValue(null);
            viewModel.get_selectedEmployee().setValue(null);
            // Differs from the other branch only in the empty strings passed; keep both calls in
            // step when the copy signature changes.
            profile = p.copy(p.get_id(),
                    p.getName(), zoneId, readerId, tenantId, version,
                    p.getRcxPublicKey(), "", "", "", p.getRcxPassword(),
                    "", "", "", p.getRcxUniqueKey(), p.getEnvisoEnvironmentId(), p.getEnvisoToken(), p.getEnvisoRefreshToken(),
                    p.getEnvisoApiKey(), p.getEnvisoTenantKey(), p.getEnvisoTenantId(), p.getEnvisoTenantName(), p.getEnvisoEmailId(), p.getEnvisoZoneId(),
                    p.getEnvisoReaderId(), p.getEnvisoReaderName(), p.isRcxConfigured(), p.isEnvisoConfigured(), p.isEnvisoExpired()
            );
        } else {
            profile = p.copy(p.get_id(),
                    p.getName(), zoneId, readerId, tenantId, version,
                    p.getRcxPublicKey(), p.getRcxUserId(), p.getRcxUserName(), p.getRcxDisplayName(), p.getRcxPassword(),
                    p.getRcxReaderId(), p.getRcxReaderName(), p.getRcxReaderShortName(), p.getRcxUniqueKey(), p.getEnvisoEnvironmentId(), p.getEnvisoToken(), p.getEnvisoRefreshToken(),
                    p.getEnvisoApiKey(), p.getEnvisoTenantKey(), p.getEnvisoTenantId(), p.getEnvisoTenantName(), p.getEnvisoEmailId(), p.getEnvisoZoneId(),
                    p.getEnvisoReaderId(), p.getEnvisoReaderName(), p.isRcxConfigured(), p.isEnvisoConfigured(), p.isEnvisoExpired()
            );
        }
        SavedStateHandle savedStateHandle = viewModel.getSavedStateHandle();
        // Set on the copy after copy() returns; it is true only on the reset path.
        profile.setSynced(requiresCredentialsChange);
        savedStateHandle.set("profile", profile);
        // The UTC offset lookup gets zoneId and tenantId but not readerId.
        viewModel.getUtcOffset(zoneId, tenantId);
    }
}
