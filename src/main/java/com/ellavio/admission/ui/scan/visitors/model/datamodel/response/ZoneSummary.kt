/*
 * Holds one zone's summary: an id, a type string, a zone name and a visitor count, each nullable,
 * with an empty string or 0 as the default when the constructor omits it.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneSummary(
    @param:FieldAlias(name = "id") @property:FieldAlias(name = "id") val id: String? = "",
    @param:FieldAlias(name = "'\$'type") @property:FieldAlias(name = "'\$'type") val type: String? = "",
    @param:FieldAlias(name = "zoneName") @property:FieldAlias(name = "zoneName") val zoneName: String? = "",
    @param:FieldAlias(name = "zoneVisitors") @property:FieldAlias(name = "zoneVisitors") val zoneVisitors: Int? = 0
)
