/*
 * Carries email, refresh token and an integer tenant id for JSON, defaulting to empty strings and
 * zero when omitted.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EnvisoSwitchTenantRequest(
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "refreshToken")
    val refreshToken: String? = "",
    @Json(name = "tenantId")
    val tenantId: Int? = 0
)
