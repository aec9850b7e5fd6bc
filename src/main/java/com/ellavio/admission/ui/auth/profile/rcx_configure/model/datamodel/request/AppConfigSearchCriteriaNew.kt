/*
 * Search criteria holding a list of application names, sent under the ApplicationNames key, or
 * null when none are given.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class AppConfigSearchCriteriaNew(
    @Json(name = "ApplicationNames")
    var applicationNames: List<String>? =null
)
