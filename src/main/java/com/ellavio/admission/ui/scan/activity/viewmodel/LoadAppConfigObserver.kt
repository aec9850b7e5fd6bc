/*
 * Turns each state of the app-config request into ViewModel output. Loading is ignored, an
 * unauthorized error sets the error message, other errors become toasts, and success publishes a
 * single XML string.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.LoadAppConfigResultNew

/**
 * Reacts to {@code callLoadAppConfig()} states and maps the
 * XML configuration of the first application configuration back onto
 * the ViewModel.
 */
internal class LoadAppConfigObserver(private val viewModel: ScanViewModel) {

    fun onState(state: NetworkState<LoadAppConfigResultNew>) {
        when (state) {
            is NetworkState.Loading -> Unit
            is NetworkState.Error -> {
                // Only UNAUTHORIZED goes to _errorMessage. Every other error code goes to the
                // toast LiveData with that code's own message.
                if (state.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._errorMessage.value = R.string.incorrect_config
                else
                    viewModel._toastErrorMessage.value = state.code.errorMessage
            }

            is NetworkState.Success -> {
                // If the data is null, the list is null or empty, or the configuration is null,
                // the result is the empty string, so a value is always published.
                viewModel._xmlConfigData.value =
                    state.data?.applicationConfigurations?.firstOrNull()?.configuration
                        ?: ""
            }
        }
    }
}
