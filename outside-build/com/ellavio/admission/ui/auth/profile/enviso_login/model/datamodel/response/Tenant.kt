package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.en1
import unnamed.kn1

/**
 * id and mfaEnabled default to 0 and false only when the constructor is called without them; both
 * stay nullable, so null is still a possible value.
 */
@kn1(generateAdapter = true)
@Parcelize
data class Tenant(
    @en1(name = "id")
    val id: Int? = 0,
    @en1(name = "licenses")
    val licenses: Licenses?,
    @en1(name = "logoUrl")
    val logoUrl: String?,
    @en1(name = "mfaEnabled")
    val mfaEnabled: Boolean? = false,
    @en1(name = "name")
    val name: String?,
    @en1(name = "profileImage")
    val profileImage: String?,
    @en1(name = "settings")
    val settings: Settings?,
    @en1(name = "tenantKey")
    val tenantKey: String?,
    @en1(name = "tenantType")
    val tenantType: String?
) : Parcelable
