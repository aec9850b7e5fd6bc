package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import unnamed.en1
import unnamed.kn1

/**
 * Both fields default to null, so any omitted key reads back null.
 */
@kn1(generateAdapter = true)
data class EnvisoAccessZoneRequest(
    @en1(name = "pagesize")
    val pagesize: String? = null,
    @en1(name = "pagetoken")
    val pagetoken: String? = null
)
