package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * Every field defaults to null, so an absent key and an explicit null decode alike.
 */
@kn1(generateAdapter = true)
data class AppConfigsNew(
    @en1(name = "id") val id: String? = null,
    @en1(name = "applicationId") val applicationId: String? = null,
    @en1(name = "configuration") val configuration: String? = null,
    @en1(name = "applicationName") val applicationName: String? = null
)
