/*
 * Moshi-mapped result whose defaults are empty strings, zero visitors and an empty zone list for
 * keys absent from the JSON.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
  @Json(name = "id") val id: String? = "",
  @Json(name = "readerName") val readerName: String? = "",
  @Json(name = "'\$'type") val type: String? = "",
  @Json(name = "visitors") val visitors: Int? = 0,
  @Json(name = "zoneSummaries") val zoneSummaries: List<ZoneSummary>? = emptyList()
)
