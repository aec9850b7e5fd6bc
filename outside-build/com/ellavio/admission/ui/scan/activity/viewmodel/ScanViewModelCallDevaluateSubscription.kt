/*
 * Builds a devaluation request for a scanned card from the first subscription, the profile and a
 * stored holiday flag, sends it through the repository, and suspends while a collector handles
 * each network state. The collector gets the card number as scanned, not the cleaned copy placed
 * in the request.
 */
package com.ellavio.admission.ui.scan.activity.viewmodel

import com.ellavio.admission.ui.scan.activity.entities.SubscriptionData
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubCriteriaNew
import com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request.DevaluateSubRequestNew
import com.ellavio.admission.utils.Utility
import kotlinx.coroutines.flow.collectLatest

internal suspend fun ScanViewModel.callDevaluateSubscription(
    subscriptionDataList: List<SubscriptionData>?,
    cardNumber: String,
    markdowns: Int,
    isAdditionalCase: Boolean,
    isActivityResult: Boolean
) {
    val devaluateSubCriteriaNew = DevaluateSubCriteriaNew()
    var isMuseumSubscription = false
    // Null and empty lists both give an empty subscription id and leave the museum flag false;
    // entries after the first are ignored.
    if (!subscriptionDataList.isNullOrEmpty()) {
        devaluateSubCriteriaNew.subId = subscriptionDataList[0].subId
        isMuseumSubscription = subscriptionDataList[0].isMuseumPass
    } else {
        devaluateSubCriteriaNew.subId = ""
    }
    appTracingManager.addLog(13, cardNumber)
    // Remove newline markers (escaped or literal) when the scanned card number ends with one
    if (cardNumber.endsWith("\\n")) {
        devaluateSubCriteriaNew.cardNumber = cardNumber.replace("\\n", "")
    } else if (cardNumber.endsWith("//n")) {
        devaluateSubCriteriaNew.cardNumber =
            cardNumber.replace("//n", "")
    } else if (cardNumber.endsWith("/n")) {
        devaluateSubCriteriaNew.cardNumber = cardNumber.replace("/n", "")
    } else if (cardNumber.endsWith("\n")) {
        devaluateSubCriteriaNew.cardNumber = cardNumber.replace("\n", "")
    } else {
        devaluateSubCriteriaNew.cardNumber = cardNumber
    }
    devaluateSubCriteriaNew.empId = profile.rcxUserId
    devaluateSubCriteriaNew.markdowns = markdowns
    devaluateSubCriteriaNew.image = true
    // Holiday is true only when the stored preference reads false.
    devaluateSubCriteriaNew.holiday = false == encryptedSharedPreferencesManager.readBooleanValue(
        "prefHoliday"
    )
    // Include details are attached only past the first version check, and the admission image is
    // requested only past the second.
    if (Utility.isAfterRCXVersion8110(profile.rcxWebServiceVersion)) {
        val includes = DevaluateSubCriteriaNew.Includes()
        includes.cultureEventInfo = true
        includes.admissionImage =
            Utility.isAfterRCXVersion8220(profile.rcxWebServiceVersion)
        devaluateSubCriteriaNew.includeDetail = includes
    }
    if (profile.rcxReaderId.isNotEmpty()) {
        devaluateSubCriteriaNew.readerId = profile.rcxReaderId
    }
    val devaluateSubRequest =
        DevaluateSubRequestNew(serviceContextRequest, devaluateSubCriteriaNew)
    // collectLatest cancels the previous collector block when a newer state arrives.
    scanRepository.devaluateSubscription(devaluateSubRequest)
        .collectLatest(
            callDevaluateSubscriptionCollector(
                isAdditionalCase, isActivityResult,
                isMuseumSubscription, cardNumber, subscriptionDataList,
            )
        )
}
