/*
 * Moshi-mapped response holding a picture's raw bytes, null by default.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Picture(
  @Json(name = "bytes") val bytes: ByteArray? = null
)
