/*
 * Handles each network state of a subscription lookup for a card number. A success with a body is
 * passed on, with false as the second argument. An error re-enables scanning, emits an error
 * event, plays failure feedback and shows the code's toast message.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.FindSubscriptionResultNew
import unnamed.ScanErrorEvent

internal suspend fun ScanViewModel.handleFindSubscriptionState(
    state: NetworkState<FindSubscriptionResultNew>,
    cardNumber: String
) {
    when (state) {
        is NetworkState.Loading -> setLoading(state)
        is NetworkState.Success -> {
            val response = state.data
            // A success without a body only re-enables scanning, with no feedback or message.
            if (response != null) {
                handleFindSubscriptionResult(response, false, cardNumber)
            } else {
                setScanEnabled()
            }
        }

        is NetworkState.Error -> {
            setScanEnabled()
            // A null error message becomes an empty string in the event.
            navigationBuffer.emit(ScanErrorEvent(state.errorMessage.orEmpty()))
            playFeedback(false)
            _toastErrorMessage.value = state.code.errorMessage
        }
    }
}
