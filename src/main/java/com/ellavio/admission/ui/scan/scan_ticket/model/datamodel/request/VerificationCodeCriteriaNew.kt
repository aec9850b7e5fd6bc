/*
 * Card number and code sent as verification criteria; both are nullable strings that default to
 * null.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationCodeCriteriaNew(
    @Json(name = "cardNumber")
    var cardNumber: String? = null,
    @Json(name = "code")
    var code: String? = null
)
