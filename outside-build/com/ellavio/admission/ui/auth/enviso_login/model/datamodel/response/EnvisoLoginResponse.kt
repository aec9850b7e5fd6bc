/*
 * Holds a login reply decoded by a Moshi-generated adapter; every field is nullable and takes its
 * declared default when its JSON key is absent.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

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
