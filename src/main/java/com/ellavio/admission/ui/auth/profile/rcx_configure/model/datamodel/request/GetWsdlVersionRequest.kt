package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


/**
 * Both properties default to null, so either key may be missing from the JSON. The Json names are
 * the keys used by GetWsdlVersionRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class GetWsdlVersionRequest(
    @Json(name = "context") val context: ServiceContextRequest? = null,
    @Json(name = "criteria") val criteria: CriteriaRequest? = null,
)
