/*
 * Moshi model with three nullable strings; the backslash stops $ from starting a string template,
 * so the key read is literally $type.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GetWsdlVersionResult(
    @Json(name = "\$type") val `$type`: String? = null,
    @Json(name = "serviceVersion") val serviceVersion: String? = null,
    @Json(name = "storageVersion") val storageVersion: String? = null
)
