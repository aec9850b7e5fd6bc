/*
 * Describes a login response body as immutable Kotlin data classes that Moshi reads and writes
 * through generated adapters. The top-level response holds tokens, a registration flag, the user's
 * details and a list of tenants. User details nest a two-factor block, and each tenant can also be
 * passed between Android components as a Parcelable.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and has a default. A key missing from the JSON takes the default,
 * while a key sent as JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class EnvisoWebLoginResponse(
    @Json(name = "isRegistering") val isRegistering: Boolean? = false,
    @Json(name = "refreshToken") val refreshToken: String? = "",
    @Json(name = "tenants") val tenants: List<Tenant>? = listOf(),
    @Json(name = "token") val token: String? = "",
    @Json(name = "userInfo") val userInfo: UserInfo? = UserInfo()
)
{
    @JsonClass(generateAdapter = true)
    data class UserInfo(
    @Json(name = "email") val email: String? = "",
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "lastLoginDate") val lastLoginDate: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "profilePictureUrl") val profilePictureUrl: String? = "",
    @Json(name = "ssoEnabled") val ssoEnabled: Boolean? = false,
    @Json(name = "twoFactor") val twoFactor: TwoFactor? = TwoFactor()
)
    {
        @JsonClass(generateAdapter = true)
        data class TwoFactor(
            @Json(name = "enabled") val enabled: Boolean? = false,
            @Json(name = "required") val required: Boolean? = false
        )
}


    /**
     * Only Tenant is Parcelable, so a Tenant can go into an Intent or Bundle, but UserInfo cannot.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Tenant(
        @Json(name = "address") val address: String? = "",
        @Json(name = "apiKey") val apiKey: String? = "",
        @Json(name = "coverImageUrl") val coverImageUrl: String? = "",
        @Json(name = "description") val description: String? = "",
        @Json(name = "id") val id: Int? = 0,
        @Json(name = "licenses") val licenses: Licenses? = Licenses(),
        @Json(name = "logoUrl") val logoUrl: String? = "",
        @Json(name = "mfaEnabled") val mfaEnabled: Boolean? = false,
        @Json(name = "name") val name: String? = "",
        @Json(name = "tenantKey") val tenantKey: String? = "",
        @Json(name = "tenantType") val tenantType: String? = ""
    ):Parcelable


}
