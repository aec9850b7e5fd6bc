/*
 * Defines the user record read from a login response; every property is nullable and has a
 * default, so absent JSON keys fall back to empty strings, zero, false or a fresh TwoFactor.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInfo(
    @Json(name = "email")
    val email: String? = "",
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "lastLoginDate")
    val lastLoginDate: String? = "",
    @Json(name = "name")
    val name: String? = "",
    @Json(name = "profilePictureUrl")
    val profilePictureUrl: String? = "",
    @Json(name = "ssoEnabled")
    val ssoEnabled: Boolean? = false,
    @Json(name = "twoFactor")
    val twoFactor: TwoFactor? = TwoFactor()
)
