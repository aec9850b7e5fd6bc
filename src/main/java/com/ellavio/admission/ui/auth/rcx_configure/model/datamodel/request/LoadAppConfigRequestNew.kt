/*
 * Request body holding an optional service context and search criteria, both nullable, defaulting
 * to null, and mapped to fixed JSON keys.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoadAppConfigRequestNew(
    @Json(name = "context") var context: ServiceContextRequest?=null,
    @Json(name = "ApplicationConfigurationSearchCriteria") var appConfigSearchCriteria: AppConfigSearchCriteriaNew?=null
)
