/*
 * Carries seven nullable user fields, each with a default used when the constructor omits it.
 * twoFactor defaults to a new TwoFactor, so both of its flags start false.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.JsonClass
import unnamed.FieldAlias

@JsonClass(generateAdapter = true)
data class UserInfo(
    @FieldAlias(name = "email")
    val email: String? = "",
    @FieldAlias(name = "id")
    val id: Int? = 0,
    @FieldAlias(name = "lastLoginDate")
    val lastLoginDate: String? = "",
    @FieldAlias(name = "name")
    val name: String? = "",
    @FieldAlias(name = "profilePictureUrl")
    val profilePictureUrl: String? = "",
    @FieldAlias(name = "ssoEnabled")
    val ssoEnabled: Boolean? = false,
    @FieldAlias(name = "twoFactor")
    val twoFactor: TwoFactor? = TwoFactor()
)
