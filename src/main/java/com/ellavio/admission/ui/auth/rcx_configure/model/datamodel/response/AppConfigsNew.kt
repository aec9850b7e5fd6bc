package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// Response model for getting app configs
@JsonClass(generateAdapter = true)
data class AppConfigsNew(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "applicationId")
    val applicationId: String? = null,
    @Json(name = "configuration")
    val configuration: String? = null,
    @Json(name = "applicationName")
    val applicationName: String? = null
)
