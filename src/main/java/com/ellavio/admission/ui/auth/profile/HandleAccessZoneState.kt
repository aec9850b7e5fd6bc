/*
 * Extension on ProfileViewModel that turns each state of a zone request into the view model's
 * loading flag, a toast error message, or the published zone list.
 */
package com.ellavio.admission.ui.auth.profile

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response.EnvisoZone

internal suspend fun ProfileViewModel.handleAccessZoneState(state: NetworkState<List<EnvisoZone>>) {
    when (state) {
        is NetworkState.Loading -> _loading.value = state.loading
        is NetworkState.Error -> {
            when (state.code) {
                ApiErrorCode.UNAUTHORIZED -> _toastErrorMessage.value = R.string.incorrect_config
                else -> _toastErrorMessage.value = R.string.enviso_zone_error
            }
        }

        is NetworkState.Success -> {
            // Null data on success still publishes an empty list, so observers get a value rather
            // than nothing.
            _zoneData.value = state.data ?: emptyList()
        }
    }
}
