/*
 * Request body that pairs a refusal-log criteria object with a service context; both properties
 * are optional, default to null, and map to the JSON keys Criteria and Context.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterSubscriptionRefusationLogRequestNew(
    @Json(name = "Criteria")
    var subscriptionRefusationLogCriteria: SubscriptionRefusationLogCriteriaNew? = null,
    @Json(name = "Context")
    var context: ServiceContextRequest? = null
)
