package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import unnamed.en1
import unnamed.kn1

/**
 * All three fields default to null, so omitted keys read back null.
 */
@kn1(generateAdapter = true)
data class EnvisoSelectTenant(
    @en1(name = "email")
    val email: String? = null,
    @en1(name = "refreshToken")
    val refreshToken: String? = null,
    @en1(name = "tenantId")
    val tenantId: String? = null
)
