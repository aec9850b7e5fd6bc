/*
 * Request body holding an optional service context and criteria, both defaulting to null,
 * serialized under "context" and "criteria".
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWsdlVersionRequest(
    @Json(name = "context")
    var context: ServiceContextRequest? = null,
    @Json(name = "criteria")
    var criteria: CriteriaRequest? = null
)
