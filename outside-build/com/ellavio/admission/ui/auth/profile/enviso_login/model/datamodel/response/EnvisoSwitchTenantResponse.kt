package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * userId defaults to 0, but a key present with a null value still yields null.
 */
@kn1(generateAdapter = true)
data class EnvisoSwitchTenantResponse(
    @en1(name = "apiKey")
    val apiKey: String? = "",
    @en1(name = "email")
    val email: String? = "",
    @en1(name = "name")
    val name: String? = "",
    @en1(name = "token")
    val token: String? = "",
    @en1(name = "userId")
    val userId: Int? = 0
)
