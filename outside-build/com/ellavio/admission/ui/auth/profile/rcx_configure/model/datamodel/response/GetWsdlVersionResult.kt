package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import unnamed.en1
import unnamed.kn1

/**
 * The backslash keeps "$type" a literal key, not a string template.
 */
@kn1(generateAdapter = true)
data class GetWsdlVersionResult(
    @en1(name = "\$type") val `$type`: String? = null,
    @en1(name = "serviceVersion") val serviceVersion: String? = null,
    @en1(name = "storageVersion") val storageVersion: String? = null
)
