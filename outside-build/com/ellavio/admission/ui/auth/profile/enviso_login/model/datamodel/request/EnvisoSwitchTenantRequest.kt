package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import unnamed.en1
import unnamed.kn1

/**
 * The defaults "", "" and 0 apply only when a key is missing entirely.
 */
@kn1(generateAdapter = true)
data class EnvisoSwitchTenantRequest(
    @en1(name = "email")
    val email: String? = "",
    @en1(name = "refreshToken")
    val refreshToken: String? = "",
    @en1(name = "tenantId")
    val tenantId: Int? = 0
)
