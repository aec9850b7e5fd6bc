/*
 * Models an error body as a list of entries, each with a code, message and trace; every field is
 * nullable and has a default for when its key is absent.
 */
package com.ellavio.admission.networking.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorResponseModel(
    @Json(name = "errors")
    val errors: List<Error>? = listOf()
) {
    @JsonClass(generateAdapter = true)
    data class Error(
        @Json(name = "code")
        val code: Int? = 0,
        @Json(name = "message")
        val message: String? = "",
        @Json(name = "trace")
        val trace: String? = ""
    )
}
