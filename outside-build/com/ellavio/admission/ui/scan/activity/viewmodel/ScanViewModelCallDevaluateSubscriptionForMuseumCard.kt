/*
 * Reacts to each network state of a museum-card devaluation: loading is forwarded, success passes
 * the result to the shared devaluation handler, and errors re-enable scanning and show a toast
 * message.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResult

internal fun ScanViewModel.handleDevaluateSubscriptionForMuseumCardState(
    state: NetworkState<DevaluateSubResult>,
    cardNumber: String
) {
    when (state) {
        is NetworkState.Loading -> {
            setLoading(state)
        }

        is NetworkState.Success -> {
            // Success is expected to carry data; a null result throws here.
            handleDevaluateResponse(state.data!!, cardNumber)
        }

        is NetworkState.Error -> {
            setScanEnabled()
            // Unauthorized shows the configuration message instead of the code's own text.
            if (state.code == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = state.code.errorMessage
            }
        }
    }
}
