/*
 * Holds optional page size and page token strings, null unless given, under the JSON keys pagesize
 * and pagetoken.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EnvisoAccessZoneRequest(
    @Json(name = "pagesize")
    val pagesize: String? = null,
    @Json(name = "pagetoken")
    val pagetoken: String? = null
)
