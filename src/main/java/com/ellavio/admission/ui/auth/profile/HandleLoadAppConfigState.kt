/*
 * Reacts to the load-app-config request. Loading drives the loading flag, and errors are routed by
 * code. On success, the first application configuration is published as a string, or a
 * "configuration not found" error is raised when there are none.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.LoadAppConfigResultNew

internal suspend fun ProfileViewModel.handleLoadAppConfigState(loadAppConfigState: NetworkState<LoadAppConfigResultNew>) {
    when (loadAppConfigState) {
        is NetworkState.Loading -> _loading.value = loadAppConfigState.loading
        is NetworkState.Error -> when (loadAppConfigState.code) {
            // UNAUTHORIZED goes to _errorMessage, not the toast channel used for every other code.
            ApiErrorCode.UNAUTHORIZED -> _errorMessage.value = R.string.incorrect_config
            else -> _toastErrorMessage.value = loadAppConfigState.code.errorMessage
        }

        is NetworkState.Success -> {
            // A Success with null data sets neither the config data nor the config error.
            loadAppConfigState.data?.let { data ->
                val configurations = data.applicationConfigurations
                // Only entry 0 is used; a null or empty list yields the not-found error instead.
                if (!configurations.isNullOrEmpty()) {
                    val configObject = configurations[0].configuration.toString()
                    _xmlConfigData.value = configObject
                } else
                    _xmlConfigError.value = R.string.error_configuration_not_found
            }
        }
    }
}
