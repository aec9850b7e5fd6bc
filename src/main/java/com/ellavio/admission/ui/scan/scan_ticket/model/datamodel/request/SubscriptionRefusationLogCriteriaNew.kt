/*
 * Filter fields for a subscription refusal log entry: four optional string identifiers, each
 * defaulting to null and mapped to the capitalised JSON keys shown.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRefusationLogCriteriaNew(
    @Json(name = "PersonCardId")
    var personCardId: String? = null,
    @Json(name = "ReaderId")
    var readerId: String? = null,
    @Json(name = "SubscriptionId")
    var SubscriptionId: String? = null,
    @Json(name = "EmployeeId")
    var EmployeeId: String? = null
)
