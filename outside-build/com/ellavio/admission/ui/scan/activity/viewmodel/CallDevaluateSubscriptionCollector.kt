/*
 * Turns each state of a subscription devaluation request into scan-screen updates on the shared
 * ScanViewModel. The constructor fixes the scan context, and invoke runs once for each emitted
 * NetworkState. Loading and Error only change the loading and toast state. Success picks one of
 * four outcomes and stores a ScanResultDataModel in viewModel.scanResultDataModel. It then calls
 * showRcxScanResult or showWrongCardResult, so the model is always set before the result is shown.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import android.util.Log
import com.ellavio.admission.R
import com.ellavio.admission.common.enums.ApiErrorCode
import com.ellavio.admission.networking.api.NetworkState
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.ScanResultDataModel
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResult

/**
 * One instance serves a single scan. Its flags decide rcxStopped in every allowed result, and the
 * first entry of subscriptionDataList may get its remainingTurns overwritten on success.
 */
class CallDevaluateSubscriptionCollector(
    private val viewModel: ScanViewModel,
    private val isAdditionalCase: Boolean,
    private val isActivityResult: Boolean,
    private val isMuseumPas : Boolean,
    private val cardNumber : String,
    private val subscriptionDataList : List<SubscriptionData>?
) {

    /**
     * Being an operator, an instance can be passed as a function reference to a flow collector.
     */
    suspend operator fun invoke(state: NetworkState<DevaluateSubResult>) {
        when (state) {
            is NetworkState.Loading -> {
                viewModel.setLoading(state)
            }
            is NetworkState.Error -> {
                // Every error enables scanning again. UNAUTHORIZED is shown as a configuration
                // message, and any other code shows its own errorMessage.
                viewModel.setScanEnabled()
                if (state.code == ApiErrorCode.UNAUTHORIZED) {
                    viewModel._toastErrorMessage.value = R.string.incorrect_config
                } else {
                    viewModel._toastErrorMessage.value = state.code.errorMessage
                }
            }
            is NetworkState.Success -> {
                // Success must carry data here, because a null payload throws a
                // NullPointerException.
                val data = state.data!!
                // Either flag marks the scan as an activity result. For example, isAdditionalCase
                // false and isActivityResult true give tempActivityResult true, so rcxStopped is
                // true in every allowed result below.
                val tempActivityResult = isAdditionalCase || isActivityResult
                viewModel.appTracingManager.addLog(16, "isAdditioalCase = $isAdditionalCase")
                viewModel.appTracingManager.addLog(16, "isActivityResult = $isActivityResult")
                viewModel.appTracingManager.addLog(16, "tempActivityResult = $tempActivityResult")

                /**
                 * if museum pass scan and devaluation state == 0 and invalid reason is empty then accept the scan
                 */
                if (isMuseumPas  && data.devaluateSubResultData?.getdevalSubState() != null && data.devaluateSubResultData?.getdevalSubState() == 0){
                    // A museum pass with state 0 is accepted here only when there is no invalid
                    // reason. If a reason is present, the code falls through to the general
                    // branches below.
                    if (data.devaluateSubResultData?.invalidReason.isNullOrEmpty()){
                        Log.d("subscriptions", "callDevaluateSubscription: Success")
                        // The remaining turns are copied into the local list before the model is
                        // built, so the result shows the updated count. Nothing changes if either
                        // side is missing.
                        data.devaluateSubResultData?.subscriptions?.firstOrNull()?.remainTurns?.let { remainTurns ->
                            subscriptionDataList?.get(0)?.remainingTurns = remainTurns
                        }
                        viewModel.scanResultDataModel = ScanResultDataModel(
                            admissionAllowed = true,
                            rcxStopped = tempActivityResult,
                            multiEntriesAllowed = true,
                            isNfcScan = false,
                            showWrongCardErrorAlert = false,
                            manualValidation = viewModel.admissionManualValidation,
                            cardNumber = cardNumber,
                            userFirstName = viewModel.cardName,
                            cardImageUrl = viewModel.pictureUrl,
                            admissionImage = viewModel.admissionImage,
                            mSubscriptionDataList = subscriptionDataList
                        )
                        viewModel.showRcxScanResult(data.devaluateSubResultData)
                        // Returning early keeps the general branches from overwriting the model
                        // and showing a second result.
                        return
                    }
                }

                // This is the first returned subscription, or null when the list is null or empty.
                val subscriptionData: SubscriptionNew? =
                    if (!data.devaluateSubResultData?.subscriptions.isNullOrEmpty()) {
                        data.devaluateSubResultData?.subscriptions?.get(0)
                    } else {
                        null
                    }

                // With neither a subscription nor an invalid reason, admission is denied.
                // rcxStopped is false whatever the flags say, and the server message goes to the
                // wrong-card view.
                if (subscriptionData == null && data.devaluateSubResultData?.invalidReason.isNullOrEmpty()) {
                    Log.d("subscriptions", "callDevaluateSubscription: Fails")
                    viewModel.scanResultDataModel = ScanResultDataModel(
                        admissionAllowed = false,
                        rcxStopped = false,
                        multiEntriesAllowed = true,
                        isNfcScan = false,
                        showWrongCardErrorAlert = false,
                        manualValidation = viewModel.admissionManualValidation,
                        cardNumber = cardNumber,
                        userFirstName = viewModel.cardName,
                        cardImageUrl = viewModel.pictureUrl,
                        admissionImage = viewModel.admissionImage,
                        mSubscriptionDataList = subscriptionDataList
                    )
                    viewModel.showWrongCardResult(data.devaluateSubResultData?.message)
                } else if (!data.devaluateSubResultData?.subscriptions.isNullOrEmpty()) {
                    // Any returned subscription allows admission with multiple entries. This holds
                    // even when an invalid reason is also set, because this branch is checked
                    // before the else.
                    Log.d("subscriptions", "callDevaluateSubscription: Success")
                    data.devaluateSubResultData?.subscriptions?.get(0)?.remainTurns?.let { remainTurns ->
                        subscriptionDataList?.get(0)?.remainingTurns = remainTurns
                    }
                    viewModel.scanResultDataModel = ScanResultDataModel(
                        admissionAllowed = true,
                        rcxStopped = tempActivityResult,
                        multiEntriesAllowed = true,
                        isNfcScan = false,
                        showWrongCardErrorAlert = false,
                        manualValidation = viewModel.admissionManualValidation,
                        cardNumber = cardNumber,
                        userFirstName = viewModel.cardName,
                        cardImageUrl = viewModel.pictureUrl,
                        admissionImage = viewModel.admissionImage,
                        mSubscriptionDataList = subscriptionDataList
                    )
                    viewModel.showRcxScanResult(data.devaluateSubResultData)
                } else {
                    // This branch is reached only when no subscription came back but an invalid
                    // reason did. Admission is still allowed, but with multiEntriesAllowed false,
                    // and the result view gets no devaluation data.
                    viewModel.scanResultDataModel = ScanResultDataModel(
                        admissionAllowed = true,
                        rcxStopped = tempActivityResult,
                        multiEntriesAllowed = false,
                        isNfcScan = false,
                        showWrongCardErrorAlert = false,
                        manualValidation = viewModel.admissionManualValidation,
                        cardNumber = cardNumber,
                        userFirstName = viewModel.cardName,
                        cardImageUrl = viewModel.pictureUrl,
                        admissionImage = viewModel.admissionImage,
                        mSubscriptionDataList = subscriptionDataList
                    )
                    viewModel.showRcxScanResult(null)
                }
            }
        }
    }

}
