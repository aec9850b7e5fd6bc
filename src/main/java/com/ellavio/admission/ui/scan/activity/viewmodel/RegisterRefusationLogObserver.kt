/*
 * Maps each state of the refusation-log request to ViewModel side effects. The request captured at
 * construction is kept only so that a success can trace which card and reader it concerned.
 * Loading does nothing, every error ends in _toastErrorMessage, and the response body is never
 * read.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.RegisterSubscriptionRefusationLogRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.RegisterSubscriptionRefusationLogResponseNew

/**
 * Handles the states of a refusation-log call: errors become toast
 * messages, a success traces the person card id and reader id.
 */
internal class RegisterRefusationLogObserver(
    private val viewModel: ScanViewModel,
    private val logRequest: RegisterSubscriptionRefusationLogRequestNew,
) {

    fun onState(state: NetworkState<RegisterSubscriptionRefusationLogResponseNew>) {
        when (state) {
            is NetworkState.Loading -> Unit
            is NetworkState.Error -> {
                // Unlike the config observer, an UNAUTHORIZED error here is still a toast, only
                // with the incorrect_config text instead of the code's own message.
                if (state.code == ApiErrorCode.UNAUTHORIZED)
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                else
                    viewModel._toastErrorMessage.value = state.code.errorMessage
            }

            is NetworkState.Success -> {
                // Both trace lines pass the same first argument, 3. If the criteria is null, the
                // safe call makes the concatenation append "null".
                viewModel.appTracingManager.addLog(
                    3,
                    "Person Card Id: " + logRequest.subscriptionRefusationLogCriteria?.personCardId
                )
                viewModel.appTracingManager.addLog(
                    3,
                    "Reader Id: " + logRequest.subscriptionRefusationLogCriteria?.readerId
                )
            }
        }
    }
}
