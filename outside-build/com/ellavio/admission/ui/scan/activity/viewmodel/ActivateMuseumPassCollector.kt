/*
 * Handles each event from a museum pass activation by updating the given ScanViewModel: NFC status
 * goes to nfcToggleState, and both failure and success re-enable the active profile state and then
 * report an outcome with the scanned card number on errorBuffer.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.ActivateMuseumPassResponse
import unnamed.ApiError
import unnamed.ApiEvent
import unnamed.ApiSuccess
import unnamed.NfcStatus
import unnamed.a11

/**
 * Flow collector for museum pass activation operations.
 *
 * Handles NFC state changes, activation failures, and successful activation responses,
 * emitting the activation outcome together with the scanned card number.
 */
class ActivateMuseumPassCollector(private val viewModel: ScanViewModel) : a11<ApiEvent> {

    override suspend fun k(value: ApiEvent) {
        with(viewModel) {
            when (value) {
                is NfcStatus -> nfcToggleState.value = value.status

                is ApiError -> {
                    updateActiveProfileState(true)
                    // UNAUTHORIZED shows a fixed configuration message instead of the error's own
                    // message.
                    if (value.error == ApiErrorCode.UNAUTHORIZED) {
                        messageBuffer.emit(R.string.incorrect_config)
                    } else {
                        messageBuffer.emit(value.error.message)
                    }
                    // A failure always reports false; the card number becomes an empty string when
                    // scanResult or its cardNumber is null.
                    errorBuffer.emit(Pair(false, scanResult?.cardNumber.orEmpty()))
                }

                is ApiSuccess -> {
                    // museumPassId is cleared only on success, so after an error it keeps its
                    // previous value.
                    museumPassId = null
                    updateActiveProfileState(true)
                    // Null data, a missing result or a success that isn't true all report false.
                    val data = value.data as ActivateMuseumPassResponse?
                    val success = data?.result?.success == true
                    errorBuffer.emit(Pair(success, scanResult?.cardNumber.orEmpty()))
                }
            }
        }
    }
}
