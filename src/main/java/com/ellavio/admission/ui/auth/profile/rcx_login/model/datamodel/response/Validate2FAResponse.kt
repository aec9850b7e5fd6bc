/*
 * Moshi models for a two-factor validation response: an optional result holding a validated flag,
 * with defaults when either is absent.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class Validate2FAResponse (
    @Json(name = "result")
    val result: Result? = Result(),
) {
    @JsonClass(generateAdapter = true)
    data class Result (
        @Json(name = "validated")
        val validated: Boolean? = false,
    )
}
