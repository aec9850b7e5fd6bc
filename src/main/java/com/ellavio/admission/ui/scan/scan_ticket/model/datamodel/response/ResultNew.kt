/*
 * Result model carrying $type, isValid, message and brokenRuleName. Each is nullable and defaults
 * to null when its key is absent.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResultNew(
    @Json(name = "\$type")
    val `$type`: String? = null,
    @Json(name = "isValid")
    val isValid: Boolean? = null,
    @Json(name = "message")
    val message: String? = null,
    @Json(name = "brokenRuleName")
    val brokenRuleName: String? = null
)
