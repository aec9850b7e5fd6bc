/*
 * Turns each state of a museum pass activation request into view model updates. Loading is passed
 * straight through. An error or a success re-enables the active profile state and emits a pair on
 * activationBuffer: whether activation succeeded, and the scanned card number. An error also sets
 * a toast message resource before the pair is emitted.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMuseumPassResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector for museum pass activation operations.
 *
 * Handles NFC state changes, activation failures, and successful activation responses,
 * emitting the activation outcome together with the scanned card number.
 */
class ActivateMuseumPassCollector(private val viewModel: ScanViewModel) : FlowCollector<NetworkState<ActivateMuseumPassResponse>> {

    override suspend fun emit(value: NetworkState<ActivateMuseumPassResponse>) {
        with(viewModel) {
            when (value) {
                is NetworkState.Loading -> setLoading(value)

                is NetworkState.Error -> {
                    updateActiveProfileState(true)
                    if (value.code == ApiErrorCode.UNAUTHORIZED) {
                        _toastErrorMessage.value = R.string.incorrect_config
                    } else {
                        _toastErrorMessage.value = value.code.errorMessage
                    }
                    // A failed request is reported as false. The card number falls back to an
                    // empty string when no scan result is held.
                    activationBuffer.emit(Pair(false, scanResult?.cardNumber.orEmpty()))
                }

                is NetworkState.Success -> {
                    museumPassId = null
                    updateActiveProfileState(true)
                    // success is true only when result.success is exactly true. A null body, null
                    // result or null flag all give false.
                    val data = value.data as ActivateMuseumPassResponse?
                    val success = data?.result?.success == true
                    activationBuffer.emit(Pair(success, scanResult?.cardNumber.orEmpty()))
                }
            }
        }
    }
}
