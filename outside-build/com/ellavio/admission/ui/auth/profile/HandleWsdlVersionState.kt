/*
 * Handles the result of the RCX web-service version request. On success it records the service
 * URL, shop id and version as analytics user properties. It then hands the profile update to
 * isValidWsdlVersion, and when that block runs, the new settings are saved in savedStateHandle,
 * configuration is marked successful and the UTC offset is requested. On error it clears the
 * loading flag and shows a toast.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.firebase.enums.UserProperty
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetWsdlVersionResponse

internal suspend fun ProfileViewModel.handleWsdlVersionState(
    state: NetworkState<GetWsdlVersionResponse>,
    serviceUrl: String,
    shopId: String,
    password: String,
) {
    // Loading states are ignored here, so the loading flag is only reset on the error path.
    when (state) {
        is NetworkState.Loading -> return
        is NetworkState.Success -> {
            analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_URL, serviceUrl)
            analyticsManager.setUserProperty(UserProperty.WEB_SHOP_ID, shopId)
            // The version property is set only when the response actually carries a version.
            state.data?.result?.serviceVersion?.let { version ->
                analyticsManager.setUserProperty(UserProperty.WEB_SERVICE_VERSION, version)
            }
            // Everything inside this lambda depends on isValidWsdlVersion invoking it; if it
            // doesn't, neither the profile nor the success flag changes.
            isValidWsdlVersion(state.data) {
                val version = state.data?.result?.serviceVersion ?: ""
                // Only the shop id, URL and password are compared, so a new service version alone
                // does not count as a change.
                val isConfigurationChanged = isRcxConfigChanged(
                    storeCode = profile.rcxWebShopId,
                    webServiceUrl = profile.rcxWebServiceUrl,
                    servicePassword = profile.rcxWebServicePassword,
                    newStoreCode = shopId,
                    newWebServiceUrl = serviceUrl,
                    newServicePassword = password
                )
                // Both branches overwrite the four RCX fields, but only a changed configuration
                // also clears the reader and employee lists, selections and profile fields. The
                // flag set in also lands on the same copy that gets stored.
                savedStateHandle["profile"] = if (isConfigurationChanged) {
                    _readerList.value = emptyList()
                    _employeeList.value = emptyList()
                    _selectedReader.value = null
                    _selectedEmployee.value = null
                    profile.copy(
                        rcxWebShopId = shopId,
                        rcxWebServiceUrl = serviceUrl,
                        rcxWebServicePassword = password,
                        rcxWebServiceVersion = version,
                        readerName = "",
                        readerId = "",
                        employeeName = "",
                        employeeId = "",
                        employeeCode = ""
                    )
                } else {
                    profile.copy(
                        rcxWebShopId = shopId,
                        rcxWebServiceUrl = serviceUrl,
                        rcxWebServicePassword = password,
                        rcxWebServiceVersion = version,
                    )
                }.also { updatedProfile ->
                    updatedProfile.rcxConfigurationChanged = isConfigurationChanged
                }
                _isConfigureSuccessful.value = true
                // Runs after the profile is stored, using the newly entered shop id and password.
                getUtcOffset(shopId, password)
            }
        }

        is NetworkState.Error -> {
            _loading.value = false
            when (state.code) {
                ApiErrorCode.UNAUTHORIZED -> _toastErrorMessage.value = R.string.incorrect_config
                else -> _toastErrorMessage.value = state.code.errorMessage
            }
        }
    }
}
