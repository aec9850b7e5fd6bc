/*
 * Moshi-mapped response body with an optional card read from the JSON key "card", left null when
 * absent.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.CardNew
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetCardResultNew(
    @Json(name = "card") val card: CardNew? = null
)
