/*
 * Holds the museum pass activation reply; a missing result defaults to Result(), and a missing
 * success defaults to false rather than null.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateMuseumPassResponse(
    @FieldAlias(name = "result")
    val result: Result? = Result()
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @FieldAlias(name = "success")
        val success: Boolean? = false,
    )
}
