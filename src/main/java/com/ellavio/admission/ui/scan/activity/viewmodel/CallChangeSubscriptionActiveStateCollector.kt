/*
 * Handles each state of the request that activates a subscription. Loading and Error update the
 * loading and toast state. Success publishes the response on _isMembershipActivated, then enables
 * scanning again.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMembershipResponse

class CallChangeSubscriptionActiveStateCollector(
    private val viewModel: ScanViewModel
) {

    suspend operator fun invoke(state: NetworkState<ActivateMembershipResponse>) {
        when (state) {
            is NetworkState.Loading -> {
                viewModel.setLoading(state)
            }
            is NetworkState.Error -> {
                viewModel.setScanEnabled()
                // UNAUTHORIZED is shown as a configuration message, and any other error code shows
                // its own errorMessage.
                if (state.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                } else {
                    viewModel._toastErrorMessage.value = state.code.errorMessage
                }
            }
            is NetworkState.Success -> {
                // The card number is taken from the current scanResult and written onto the
                // response before emitting. If the response data is null, null is emitted and
                // nothing is written.
                viewModel._isMembershipActivated.emit(state.data?.also {
                    it.cardNumber = viewModel.scanResult?.cardNumber
                })
                // Scanning is enabled only after the emit call returns.
                viewModel.setScanEnabled()
            }
        }
    }
}
