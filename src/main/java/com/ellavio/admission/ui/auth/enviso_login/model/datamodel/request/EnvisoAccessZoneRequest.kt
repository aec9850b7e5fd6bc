/*
 * Paging parameters for the access zone list, both optional strings that Moshi maps to pagesize
 * and pagetoken.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoAccessZoneRequest(
    @Json(name = "pagesize")
    var pagesize: String? = null,
    @Json(name = "pagetoken")
    var pagetoken: String? = null,
)
