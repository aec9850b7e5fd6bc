/*
 * Holds a tenant selection reply. Its UserId, Email and Name keys are capitalised while token is
 * not, and absent strings default to empty.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class EnvisoSelectTenantResponse(
    @Json(name = "UserId")
    val userId: Int?,
    @Json(name = "token")
    val token: String? = "",
    @Json(name = "Email")
    val email: String? = "",
    @Json(name = "Name")
    val name: String? = ""
)
