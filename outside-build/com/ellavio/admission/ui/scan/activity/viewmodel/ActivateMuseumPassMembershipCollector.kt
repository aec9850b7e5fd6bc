/*
 * Turns each state of the museum pass activation call into ScanViewModel updates, and as a
 * FlowCollector it can be passed straight to a flow's collect. Loading only mirrors the loading
 * flag. Error and Success both re-enable scanning, then publish a pair of outcome flag and current
 * card number.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMuseumPassResponse
import kotlinx.coroutines.flow.FlowCollector

class ActivateMuseumPassMembershipCollector(
    private val viewModel: ScanViewModel
) : FlowCollector<NetworkState<ActivateMuseumPassResponse>> {

    override suspend fun emit(value: NetworkState<ActivateMuseumPassResponse>) {
        when (value) {
            is NetworkState.Loading -> {
                viewModel._loading.value = value.loading
            }
            is NetworkState.Error -> {
                viewModel.setScanEnabled(true)
                // An unauthorized code maps to one fixed string resource; every other code shows
                // its own errorMessage.
                if (value.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                } else {
                    viewModel._toastErrorMessage.value = value.code.errorMessage
                }
                // A failed call always reports false, and with no scan result the card number
                // falls back to an empty string.
                viewModel._onMuseumActivateResult.value = Pair(false, viewModel.scanResultDataModel?.cardNumber ?: "")
            }
            is NetworkState.Success -> {
                viewModel.setScanEnabled(true)
                viewModel._onMuseumActivateResult.value = Pair(
                    value.data?.result?.success ?: false,
                    viewModel.scanResultDataModel?.cardNumber ?: ""
                )
            }
        }
    }
}
