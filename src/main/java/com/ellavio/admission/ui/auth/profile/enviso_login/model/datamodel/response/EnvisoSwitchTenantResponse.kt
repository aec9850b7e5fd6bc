/*
 * Holds a tenant-switch reply; every field is nullable with a default, empty strings and a zero
 * userId, used when Moshi finds the key absent.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EnvisoSwitchTenantResponse(
    @Json(name = "apiKey")
    val apiKey: String? = "",
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "token")
    val token: String? = "",
    @Json(name = "userId")
    val userId: Int? = 0
)
