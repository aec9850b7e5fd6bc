/*
 * Response model whose only field, the applicationConfigurations list, defaults to null when the
 * JSON omits it.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
public data class LoadAppConfigResultNew(
    @Json(name = "applicationConfigurations") val applicationConfigurations: List<AppConfigsNew>? = null
)
