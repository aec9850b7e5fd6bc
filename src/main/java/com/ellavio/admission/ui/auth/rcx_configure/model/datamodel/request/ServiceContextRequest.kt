/*
 * Request body with shop id, language and password, serialized to JSON by Moshi.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The password field maps to the capitalized key "Password".
 */
@JsonClass(generateAdapter = true)
data class ServiceContextRequest(
    @Json(name = "shopId")
    var shopId: String?,
    @Json(name = "language")
    var language: String?,
    @Json(name = "Password")
    var password: String?,
)
