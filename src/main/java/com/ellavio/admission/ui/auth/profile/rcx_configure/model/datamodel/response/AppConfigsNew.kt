/*
 * Moshi model for a JSON object with id, applicationId, configuration and applicationName strings;
 * each may be absent or null and defaults to null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class AppConfigsNew(
    @Json(name = "id") val id: String? = null,
    @Json(name = "applicationId") val applicationId: String? = null,
    @Json(name = "configuration") val configuration: String? = null,
    @Json(name = "applicationName") val applicationName: String? = null
)
