/*
 * Request body holding an email, a refresh token and a tenant ID, each optional and null by
 * default.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoSelectTenant(
    @Json(name = "email")
    var email: String? = null,
    @Json(name = "refreshToken")
    var refreshToken: String? = null,
    @Json(name = "tenantId")
    var tenantId: String? = null
)
