/*
 * Holds nullable string context values for a service request, all defaulting to null. Password and
 * AccessToken use capitalized JSON keys, unlike the five camelCase keys, so the casing in the JSON
 * must match exactly.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceContextNew(
    @Json(name = "shopId")
    var shopId: String? = null,
    @Json(name = "divisionId")
    var divisionId: String? = null,
    @Json(name = "language")
    var language: String? = null,
    @Json(name = "sessionId")
    var sessionId: String? = null,
    @Json(name = "origin")
    var origin: String? = null,

    @Json(name = "Password")
    var password: String? = null,

    @Json(name = "AccessToken")
    var accessToken: String? = null


)
