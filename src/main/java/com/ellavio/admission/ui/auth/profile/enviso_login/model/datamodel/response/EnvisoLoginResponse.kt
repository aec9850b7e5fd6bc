/*
 * Holds the parsed body of a login reply for Moshi's generated adapter; every field is nullable
 * and has a default, so a key absent from the JSON takes that default instead.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EnvisoLoginResponse(
    @Json(name = "isRegistering")
    val isRegistering: Boolean? = false,
    @Json(name = "postbackUrl")
    val postbackUrl: Any? = Any(),
    @Json(name = "refreshToken")
    val refreshToken: String? = "",
    @Json(name = "tenants")
    val tenants: List<Tenant>? = listOf(),
    @Json(name = "token")
    val token: String? = "",
    @Json(name = "userInfo")
    val userInfo: UserInfo? = UserInfo()
)
