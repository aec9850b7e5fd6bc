/*
 * Handles the UTC offset request. An error clears loading and reports UNAUTHORIZED through
 * _errorMessage instead of the toast used for other codes. Success stores the offset in
 * preferences and then starts the app-config load with the same shop id and password.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response.GetUtcOffsetResponse

/**
 * Handles the network states while getting the UTC offset
 */
class ProfileViewModelGetUtcOffsetCollector(
    private val viewModel: ProfileViewModel,
    private val shopId: String,
    private val password: String
) {
    
    suspend fun emit(value: NetworkState<GetUtcOffsetResponse>) {
        when (value) {
            is NetworkState.Loading -> { /* Not needed here */ }
            is NetworkState.Error -> {
                viewModel._loading.value = false
                if (value.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._errorMessage.value = R.string.incorrect_config
                else
                    viewModel._toastErrorMessage.value = value.code.errorMessage
            }
            is NetworkState.Success -> {
                // A missing result stores 0 under rcx_utc_offset, and the write happens before
                // callLoadAppConfig so the value is in place when that load begins.
                val offset = value.data?.utcOffsetResult?.offset ?: 0
                viewModel.prefs.writeIntValue("rcx_utc_offset", offset)
                viewModel.callLoadAppConfig(shopId, password)
            }
        }
    }
}
