/*
 * Request body for finding subscriptions: an optional service context and optional search
 * criteria, read and written by Moshi under the keys context and criteria.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.CriteriaRequest
import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields default to null, so either one may be left out.
 */
@JsonClass(generateAdapter = true)
class FindSubscriptionsRequestNew(
        @Json(name = "context")
    val context: ServiceContextRequest? = null,
        @Json(name = "criteria")
    val criteria: CriteriaRequest? = null
)
