/*
 * Holds one tenant record for Moshi parsing and Android parceling. It nests the Licenses and
 * Settings objects alongside the id, name, logo and profile image URLs, key, type and MFA flag.
 * Only id and mfaEnabled have defaults, 0 and false.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable

import kotlinx.parcelize.Parcelize


@JsonClass(generateAdapter = true)
@Parcelize
data class Tenant(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "licenses")
    val licenses: Licenses?,
    @Json(name = "logoUrl")
    val logoUrl: String?,
    @Json(name = "mfaEnabled")
    val mfaEnabled: Boolean? = false,
    @Json(name = "name")
    val name: String?,
    @Json(name = "profileImage")
    val profileImage: String?,
    @Json(name = "settings")
    val settings: Settings?,
    @Json(name = "tenantKey")
    val tenantKey: String?,
    @Json(name = "tenantType")
    val tenantType: String?
) : Parcelable
