/*
 * Chains card verification to card retrieval, and the number captured at construction is the only
 * input carried into the second call. Loading states are forwarded to setLoading, errors end the
 * chain with a toast, and only Success issues callGetCard.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ValidationResultNew

/**
 * Drives the follow-up {@code callGetCard(cardNumber)} after
 * {@code callVerifyCode()} succeeds.
 *
 * @param cardNumber the card number forwarded to
 *     {@code callGetCard(cardNumber)} on success.
 */
internal class VerifyCodeObserver(
    private val viewModel: ScanViewModel,
    private val cardNumber: String,
) {

    fun onState(state: NetworkState<ValidationResultNew>) {
        when (state) {
            is NetworkState.Loading -> viewModel.setLoading(state)
            is NetworkState.Error -> {
                // The error branches never call callGetCard, so a failed verification never
                // fetches the card.
                if (state.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._toastErrorMessage.setValue(R.string.incorrect_config)
                else
                    viewModel._toastErrorMessage.setValue(state.code.errorMessage)
            }

            is NetworkState.Success -> viewModel.callGetCard(cardNumber)
        }
    }
}
