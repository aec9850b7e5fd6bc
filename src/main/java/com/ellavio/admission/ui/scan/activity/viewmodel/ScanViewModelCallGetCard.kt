/*
 * Handles each network state of a card lookup, in the same way as the Enviso scan handler. Loading
 * is passed to setLoading. Success stops the optional trace as a success and passes the returned
 * card on. Error stops the trace as a failure, re-enables scanning and posts a toast.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.google.firebase.perf.metrics.Trace
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.firebase.enums.MetricName
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.GetCardResultNew

internal fun ScanViewModel.handleGetCardState(
    state: NetworkState<GetCardResultNew>,
    trace: Trace?,
    cardToScan: String
) {
    when (state) {
        is NetworkState.Loading -> {
            setLoading(state)
        }

        is NetworkState.Success -> {
            if (trace != null) {
                performanceManager.stopTrace(trace, MetricName.SCAN_SUCCESS)
            }
            // A missing body or a missing card both give null here, so handleCardResponse receives
            // null in either case.
            handleCardResponse(state.data?.card, cardToScan)
        }

        is NetworkState.Error -> {
            if (trace != null) {
                performanceManager.stopTrace(trace, MetricName.SCAN_FAILED)
            }
            setScanEnabled()
            // An unauthorized code maps to a fixed configuration message, and every other code
            // uses its own message.
            if (state.code == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = state.code.errorMessage
            }
        }
    }
}
