/*
 * TwoFactor holds two optional two-factor flags from JSON, each defaulting to false only when its
 * key is absent.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TwoFactor(
    @Json(name = "enabled")
    val enabled: Boolean? = false,
    @Json(name = "required")
    val required: Boolean? = false
)
