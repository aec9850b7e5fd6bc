package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import unnamed.en1
import unnamed.kn1

/**
 * Both properties default to null, so either key may be missing from the JSON. The en1 names are
 * the keys used by GetWsdlVersionRequestJsonAdapter.
 */
@kn1(generateAdapter = true)
data class GetWsdlVersionRequest(
    @en1(name = "context") val context: ServiceContextRequest? = null,
    @en1(name = "criteria") val criteria: CriteriaRequest? = null,
)
