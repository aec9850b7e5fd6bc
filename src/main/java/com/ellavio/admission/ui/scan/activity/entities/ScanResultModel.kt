package com.ellavio.admission.ui.scan.activity.entities

import com.ellavio.admission.R

/**
 * Holds one scan's outcome, and only isValid must be given. Every other field is a mutable var
 * with a default, so it can be filled in after construction. scanStatus starts as the
 * R.string.invalid_card resource id unless it is set. The reason, message and date fields are
 * typed Any?, so they accept values of any type.
 */
data class ScanResultModel(
    val isValid: Boolean,
    var platform: Int? = null,
    var scanStatus: Int = R.string.invalid_card,
    var productName: String? = null,
    var membershipName: String? = null,
    var holderName: String? = null,
    var invalidReason: Any? = null,
    var invalidMessage: Any? = null,
    var cardNumber: String? = null,
    var isProfileShow: Boolean = false,
    var profileInfo: ProfileInfoModel? = null,
    var row: String? = null,
    var seat: String? = null,
    var priceGroup: String? = null,
    var turns: String? = null,
    var endDate: Any? = null,
    var exhibition: String? = null,
    var isExtraInfo: Boolean = false,
    var extraInfo1: String? = null,
    var extraInfo2: String? = null,
    var extraInfo3: String? = null,
    var lastScanDate: Any? = null,
    var isShowActiveMembership: Boolean = false,
    var isReasonInvalidTurns: Boolean = false,
    var isShowResultLayout: Boolean = true,
    var isStatusClick: Boolean = false,
    var reasonsList: List<InvalidSubscriptionReasonsData>? = null
)
