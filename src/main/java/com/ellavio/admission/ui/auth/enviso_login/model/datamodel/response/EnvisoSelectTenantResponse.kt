/*
 * Holds the decoded JSON reply to a tenant selection, mapping the server's key names onto Kotlin
 * properties.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent string keys default to empty strings, but an explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
data class EnvisoSelectTenantResponse(
    @Json(name = "UserId")
    val userId: Int?,
    @Json(name = "token")
    val token: String? = "",
    @Json(name = "Name")
    val name: String? = "",
    @Json(name = "Email")
    val email: String? = ""
)
