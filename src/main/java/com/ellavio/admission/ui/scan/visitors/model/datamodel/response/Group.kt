/*
 * Moshi-mapped group entry with an optional `$type`, an id string, and shortName and description
 * typed Any?, all of which default to null.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Group(
        @Json(name = "\$type")
        val `$type`: String? = null,
        @Json(name = "id")
        val id: String? = null,
        @Json(name = "shortName")
        val shortName: Any? = null,
        @Json(name = "description")
        val description: Any? = null
        )
