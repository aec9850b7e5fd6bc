/*
 * Response with an optional $type string and an optional ResultNew result, each null when its key
 * is missing.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterSubscriptionRefusationLogResponseNew(
    @Json(name = "\$type")
    val `$type`: String? = null,
    @Json(name = "result")
    val result: ResultNew? = null
)
