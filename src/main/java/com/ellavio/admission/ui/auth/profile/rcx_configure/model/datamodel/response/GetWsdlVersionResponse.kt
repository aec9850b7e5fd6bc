/*
 * Moshi model holding a nested result, a Boolean under the literal key succes and a message, each
 * defaulting to null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GetWsdlVersionResponse(
    @Json(name = "result") val result: GetWsdlVersionResult? = null,
    @Json(name = "succes") val succes: Boolean? = null,
    @Json(name = "message") val message: String? = null
)
