/*
 * Request body holding an optional service context and optional configuration search criteria,
 * both defaulting to null and sent under the keys shown.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class LoadAppConfigRequestNew(
        @Json(name = "context")
        val context: ServiceContextRequest? = null,
        @Json(name = "ApplicationConfigurationSearchCriteria")
        val appConfigSearchCriteria: AppConfigSearchCriteriaNew? = null
)
