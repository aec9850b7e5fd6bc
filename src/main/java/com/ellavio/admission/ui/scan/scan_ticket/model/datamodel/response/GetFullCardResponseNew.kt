/*
 * Response body holding the person cards from JSON key "personCards", exposed as cards and
 * defaulting to an empty list.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PersonCardNew
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFullCardResponseNew(
    @Json(name = "personCards")
    val cards: List<PersonCardNew> = ArrayList()
)
