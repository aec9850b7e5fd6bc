/*
 * Holds the optional shop and session context sent as a request body, with every property nullable
 * and defaulting to null; the Json annotations fix the exact keys, including capitalised Password
 * and AccessToken.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class ServiceContextNew(
    @Json(name = "shopId")
    val shopId: String? = null,

    @Json(name = "divisionId")
    val divisionId: String? = null,

    @Json(name = "language")
    val language: String? = null,

    @Json(name = "sessionId")
    val sessionId: String? = null,

    @Json(name = "origin")
    val origin: String? = null,

    @Json(name = "Password")
    val password: String? = null,

    @Json(name = "AccessToken")
    val accessToken: String? = null,
)
