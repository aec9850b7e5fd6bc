package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * Each default applies only when its key is absent; a key sent as null leaves that field null.
 */
@kn1(generateAdapter = true)
data class EnvisoLoginResponse(
    @en1(name = "isRegistering")
    val isRegistering: Boolean? = false,
    @en1(name = "postbackUrl")
    val postbackUrl: Any? = Any(),
    @en1(name = "refreshToken")
    val refreshToken: String? = "",
    @en1(name = "tenants")
    val tenants: List<Tenant>? = listOf(),
    @en1(name = "token")
    val token: String? = "",
    @en1(name = "userInfo")
    val userInfo: UserInfo? = UserInfo()
)
