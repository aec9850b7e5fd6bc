/*
 * Carries optional email, refresh token and tenant id strings, each null unless set, under the
 * JSON keys email, refreshToken and tenantId.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EnvisoSelectTenant(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "refreshToken")
    val refreshToken: String? = null,
    @Json(name = "tenantId")
    val tenantId: String? = null
)
