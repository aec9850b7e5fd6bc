/*
 * Holds nested version data: a type tag from the JSON key "$type" and two version strings, all
 * nullable and defaulting to null.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetWsdlVersionResult(
    @Json(name = "\$type") val `$type`: String? = null,
    @Json(name = "serviceVersion") var serviceVersion: String? = null,
    @Json(name = "storageVersion") var storageVersion: String? = null
)
