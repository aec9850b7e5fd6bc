/*
 * Handles the result of a web-service version request. Loading is ignored, errors clear the
 * loading flag and set a toast, and success records the URL, shop id and reported version as
 * analytics user properties. Saving the profile and publishing the configuration happen only when
 * isValidWsdlVersion runs its block.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.firebase.enums.UserProperty
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.QrDataModel
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse

internal suspend fun ProfileViewModel.handleWsdlVersionState(
    state: NetworkState<GetWsdlVersionResponse>,
    serviceUrl: String,
    shopId: String,
    password: String,
) {
    when (state) {
        is NetworkState.Loading -> return
        is NetworkState.Success -> {
            analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_URL, serviceUrl)
            analyticsManager.setUserProperty(UserProperty.WEB_SHOP_ID, shopId)
            state.data?.result?.serviceVersion?.let { version ->
                analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_VERSION, version)
            }
            // The analytics properties above are set even if this check rejects the response.
            isValidWsdlVersion(state.data) {
                ProfileSaveTask(state, this, shopId, serviceUrl, password).run()
                // The version comes from getProfile() rather than the response, and is read after
                // the save task's run call.
                _rcxConfiguration.value = QrDataModel(shopId, password, serviceUrl, getProfile().rcxWebServiceVersion, true)
                _isConfigureSuccessful.value = true
            }
        }

        is NetworkState.Error -> {
            _loading.value = false
            // UNAUTHORIZED gets a configuration-specific message, and any other code shows its own
            // errorMessage.
            when (state.code) {
                ApiErrorCode.UNAUTHORIZED -> _toastErrorMessage.value = R.string.incorrect_config
                else -> _toastErrorMessage.value = state.code.errorMessage
            }
        }
    }
}
