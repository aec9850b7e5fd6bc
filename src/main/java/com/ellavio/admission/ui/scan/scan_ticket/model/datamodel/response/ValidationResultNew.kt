/*
 * Wraps the response's "result" object as validationResult, which stays null when that key is
 * missing.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationResultNew(
    @Json(name = "result")
    val validationResult: ValidationResultDataNew? = null
)
