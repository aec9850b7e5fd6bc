/*
 * Holds the nullable "isValid" flag of a validation response, which stays null when the key is
 * absent.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidationResultDataNew(
    @Json(name = "isValid")
    val isValid: Boolean? = null
)
