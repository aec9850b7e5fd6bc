package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * userId has no default, so the adapter passes whatever was read, or null when the key is absent.
 */
@kn1(generateAdapter = true)
data class EnvisoSelectTenantResponse(
    @en1(name = "UserId")
    val userId: Int?,
    @en1(name = "token")
    val token: String? = "",
    @en1(name = "Name")
    val email: String? = "",
    @en1(name = "Email")
    val name: String? = ""
)
