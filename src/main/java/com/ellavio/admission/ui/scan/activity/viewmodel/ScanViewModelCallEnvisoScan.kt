/*
 * Handles each network state of an Enviso scan request for one card. Loading is passed to
 * setLoading. Success stops the optional trace as a scan success and shows the response for the
 * scanned card. Error stops the trace as a failure, re-enables scanning and posts a toast message.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.google.firebase.perf.metrics.Trace
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.di.firebase.enums.MetricName
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.EnvisoScanResponse

internal fun ScanViewModel.handleEnvisoScanState(
    state: NetworkState<EnvisoScanResponse>,
    trace: Trace?,
    cardToScan: String
) {
    when (state) {
        is NetworkState.Loading -> {
            setLoading(state)
        }

        is NetworkState.Success -> {
            // The trace is nullable, so a metric is recorded only when the caller supplied one.
            if (trace != null) {
                performanceManager.stopTrace(trace, MetricName.SCAN_SUCCESS)
            }
            showEnvisoScanResult(state.data, cardToScan)
        }

        is NetworkState.Error -> {
            if (trace != null) {
                performanceManager.stopTrace(trace, MetricName.SCAN_FAILED)
            }
            // Scanning is re-enabled on every error, before the message is chosen.
            setScanEnabled()
            // An unauthorized code shows a fixed configuration message instead of the code's own
            // message.
            if (state.code == ApiErrorCode.UNAUTHORIZED) {
                _toastErrorMessage.value = R.string.incorrect_config
            } else {
                _toastErrorMessage.value = state.code.errorMessage
            }
        }
    }
}
