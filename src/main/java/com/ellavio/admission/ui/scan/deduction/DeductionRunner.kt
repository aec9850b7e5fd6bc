/*
 * Deducts turns from a card's subscriptions one after another through the ticket repository, and
 * stops at the first subscription whose resulting state asks to stop. run drives the loop and
 * reports progress. deduct turns each response into a SubscriptionState plus its invalid reasons,
 * and devaluate builds the request and collects the repository flow. profile and profileSource are
 * called afresh at each use rather than read once, and failed calls become warnings on the state.
 */
package com.ellavio.admission.ui.scan.deduction

import com.ellavio.admission.R
import com.ellavio.admission.di.app_tracing.AppTracingManager
import com.ellavio.admission.di.room.entity.ProfileEntity
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.ellavio.admission.ui.scan.activity.entities.InvalidReasons
import com.ellavio.admission.ui.scan.activity.entities.InvalidSubscriptionReasonsData
import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.activity.viewmodel.SubscriptionRefusationLogHandler
import unnamed.toSubscriptionState
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubCriteriaNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response.DevaluateSubResult
import com.ellavio.admission.ui.scan.scan_ticket.model.repository.ScanRepository
import unnamed.ApiResult
import unnamed.DeductionResult
import com.ellavio.admission.di.encrypted_shared_preferences.manager.EncryptedSharedPreferencesManager as PreferencesHolder
import com.ellavio.admission.utils.Utility
import unnamed.SubscriptionItem
import unnamed.SubscriptionMapper
import unnamed.SubscriptionState

/**
 * Runs a deduction for each subscription in the list.
 * [deduct] turns the result of a single [devaluate] call into a subscription state.
 */
internal class DeductionRunner(
    private val ticketRepository: ScanRepository,
    private val preferences: PreferencesHolder,
    private val appTracingLogger: AppTracingManager,
    private val resultBuilder: SubscriptionMapper
) {

    /**
     * collector receives a 1-based position and the total before each deduction, so three items
     * report (1,3), (2,3) and (3,3), and an early stop skips the rest.
     */
    suspend fun run(
        items: List<SubscriptionItem>,
        sessionKey: String,
        profile: () -> ProfileEntity,
        profileSource: () -> ServiceContextRequest,
        collector: suspend (Int, Int) -> Unit,
        handler: SubscriptionRefusationLogHandler
    ): DeductionResult {
        val results = mutableListOf<SubscriptionState>()
        val invalidReasons = mutableListOf<InvalidSubscriptionReasonsData>()

        items.forEachIndexed { index, item ->
            collector(index + 1, items.size)
            val (state, invalid) = deduct(
                cardNumber = sessionKey,
                item = item,
                profile = profile,
                profileSource = profileSource,
                handler = handler
            )
            results += state
            // The early result holds the states gathered so far, including this one, and the
            // invalid reasons of this item only. It also carries the stopping subscription and its
            // warnings, so invalidReasons never mixes several items.
            if (state.stopRequested) {
                invalidReasons += invalid
                return DeductionResult(results, invalidReasons, item.subscription, state.warnings)
            }
        }

        // When no state asks to stop, the result carries every state with no stopping
        // subscription, no warnings and no invalid reasons.
        return DeductionResult(results, invalidReasons, null, emptyList())
    }

    private suspend fun deduct(
        cardNumber: String,
        item: SubscriptionItem,
        profile: () -> ProfileEntity,
        profileSource: () -> ServiceContextRequest,
        handler: SubscriptionRefusationLogHandler
    ): Pair<SubscriptionState, List<InvalidSubscriptionReasonsData>> {
        val subscription = item.subscription
        val deductNo = item.quantity

        return when (val result = devaluate(cardNumber, subscription, deductNo, profile, profileSource)) {
            is ApiResult.Success -> {
                // A success whose payload chain is null goes to the else branch below and is
                // treated as a failed deduction.
                val response = result.value?.data?.devaluateSubResultData

                if (response != null) {
                    val remainingTurns = response.subscriptions.firstOrNull()?.remainTurns
                    val newDevaluateStatus = response.devalSubState

                    val invalid = response.invalidReason
                    val firstSub = response.subscriptions.firstOrNull()

                    // A response with no subscriptions counts as a refusal. The exception is a
                    // manual-validation subscription with devalSubState exactly 0 and no invalid
                    // reasons, which falls through to the normal state with null remaining turns.
                    val isInvalidResponse = firstSub == null
                    val isManualAndFailedState = subscription.manualValidation &&
                            (newDevaluateStatus != null && newDevaluateStatus == 0 && invalid.isEmpty())

                    if (isInvalidResponse && !isManualAndFailedState) {
                        val subscriptionId = subscription.subscriptionId
                        if (subscriptionId != null) handler.logRefusal(subscriptionId)

                        // This prefers the reason entry for this subscription's ID and otherwise
                        // takes the first entry, whatever subscription it names.
                        val invalidReasonData =
                            invalid.find { it.subscriptionId == subscriptionId }
                                ?: invalid.firstOrNull()
                        val invalidReasons = invalidReasonData?.invalidityReasons ?: emptyList()

                        val invalidReasonsList = mutableListOf<InvalidReasons>()
                        // Server codes that match no InvalidReasons entry are dropped, so unknown
                        // codes give an empty list here.
                        invalidReasons.forEach { reasonCode ->
                            InvalidReasons.entries.find { it.code == reasonCode }
                                ?.let { invalidReasonsList.add(it) }
                        }

                        val invalidSubscriptionReasonsList = invalidReasonsList.map { reason ->
                            InvalidSubscriptionReasonsData(
                                isExpired = false,
                                statusCode = reason.statusCode,
                                reasonCode = reason.code
                            )
                        }
                        // Reasons already on the subscription that are not expired act as the
                        // fallback when the server sends no usable codes.
                        val existingInvalidReasons = subscription.invalidReasons.filter { !it.isExpired }
                        val mutableInvalidSubList = existingInvalidReasons.toMutableList()

                        val serverMessage = response.message?.takeIf { it.isNotBlank() }
                        // Warnings come from the first non-empty source in this order: mapped
                        // status codes, a non-blank server message, the existing reasons' status
                        // codes, then the generic string. For example, unknown codes with message
                        // "" and no existing reasons give just result_deduction_failed.
                        val failureWarnings: List<Any> = when {
                            invalidSubscriptionReasonsList.isNotEmpty() ->
                                invalidSubscriptionReasonsList.map { it.statusCode }
                            serverMessage != null -> listOf(serverMessage)
                            mutableInvalidSubList.isNotEmpty() ->
                                mutableInvalidSubList.map { it.statusCode }
                            else -> listOf(R.string.result_deduction_failed)
                        }
                        // The returned reasons are the new ones when there are any, and otherwise
                        // the surviving existing ones. The same list also goes into the state.
                        val failureInvalid = if (invalidSubscriptionReasonsList.isNotEmpty()) {
                            invalidSubscriptionReasonsList
                        } else {
                            mutableInvalidSubList
                        }

                        return Pair(
                            resultBuilder.toSubscriptionState(
                                subscription = subscription,
                                rcxWebServiceVersion = profile().rcxWebServiceVersion,
                                invalidReasons = failureInvalid,
                                warnings = failureWarnings
                            ),
                            failureInvalid
                        )
                    }

                    if (firstSub != null) {
                        // This writes onto the item's own subscription object, so the caller's
                        // list sees the new remaining turns.
                        subscription.remainingTurns = firstSub.remainTurns
                    }
                    val state = resultBuilder.toSubscriptionState(
                        subscription,
                        profile().rcxWebServiceVersion,
                        deductNo,
                        firstSub?.remainTurns,
                        remainingTurns
                    )
                    Pair(state, emptyList())
                } else {
                    // Here result is a Success, so the cast gives null and the warning is always
                    // the generic deduction-failed string.
                    val errResponse = (result as? ApiResult.Failure)
                    val errMsg = errResponse?.message?.takeIf { it.isNotBlank() }
                        ?: errResponse?.errorCode?.errorMessage
                        ?: R.string.result_deduction_failed
                    val state = resultBuilder.toSubscriptionState(
                        subscription = subscription,
                        rcxWebServiceVersion = profile().rcxWebServiceVersion,
                        warnings = listOf(errMsg)
                    )
                    Pair(state, emptyList())
                }
            }
            is ApiResult.Failure -> {
                val errResponse = (result as? ApiResult.Failure)
                // The warning is the non-blank failure message, then the error code's message,
                // then the generic string.
                val errMsg = errResponse?.message?.takeIf { it.isNotBlank() }
                    ?: errResponse?.errorCode?.errorMessage
                    ?: R.string.result_deduction_failed
                val state = resultBuilder.toSubscriptionState(
                    subscription = subscription,
                    rcxWebServiceVersion = profile().rcxWebServiceVersion,
                    warnings = listOf(errMsg)
                )
                Pair(state, emptyList())
            }
        }
    }

    private suspend fun devaluate(
        cardNumber: String,
        data: SubscriptionData,
        deductNo: Int,
        profile: () -> ProfileEntity,
        profileSource: () -> ServiceContextRequest
    ): ApiResult<DevaluateSubResult> {
        // It starts as a default Failure, so a flow that yields nothing convertible makes deduct
        // report a failed deduction.
        var result: ApiResult<DevaluateSubResult> = ApiResult.Failure()
        val criteria = DevaluateSubCriteriaNew()

        // trace event 13 records the devaluation request for this card
        appTracingLogger.addLog(13, cardNumber)

        // A missing subscription ID is sent as an empty string rather than leaving the field
        // unset.
        criteria.subId = data.subscriptionId ?: ""
        criteria.cardNumber = cardNumber
        criteria.empId = profile().rcxUserId
        criteria.markdowns = deductNo
        criteria.isImage = true
        // holiday is the inverse of the stored prefHoliday flag, so with nothing stored it is sent
        // as true.
        criteria.holiday = !preferences.sharedPreferences.getBoolean("prefHoliday", false)
        if (Utility.isAfterRCXVersion8110(profile().rcxWebServiceVersion)) {
            // Detail options are only sent past the first version check, and the admission image
            // is only requested past the second one, with both checks using the profile's web
            // service version.
            criteria.includeDetail = DevaluateSubCriteriaNew.Includes().apply {
                CultureEventInfo = preferences.sharedPreferences.getBoolean("pref_show_culture_event", false)
                AdmissionImage = Utility.isAfterRCXVersion8220(profile().rcxWebServiceVersion)
            }
        }
        // The reader ID is only set when the profile has one, and otherwise the criteria keep
        // their default.
        if (profile().rcxReaderId.isNotEmpty()) criteria.readerId = profile().rcxReaderId
        val request = DevaluateSubRequestNew(profileSource(), criteria)
        // The whole flow is consumed, and each emission that ApiResult.of converts to non-null
        // replaces the held result, so the last convertible one wins.
        ticketRepository.devaluateSubscription(request).collect { apiResult ->
            result = ApiResult.of(apiResult) ?: result
        }
        return result
    }

}
