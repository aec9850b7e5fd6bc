package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * The key is "succes" as spelled; a "success" key would not match and leaves succes null.
 */
@kn1(generateAdapter = true)
data class GetWsdlVersionResponse(
    @en1(name = "result") val result: GetWsdlVersionResult? = null,
    @en1(name = "succes") val succes: Boolean? = null,
    @en1(name = "message") val message: String? = null
)
