/*
 * Two required flags with no defaults, and its adapter rejects JSON where either key is missing or
 * null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class TodaysVisitorsRequestIncludes(

    @Json(name = "Person")
    val person: Boolean,
    @Json(name = "PersonBase")
    val personBase: Boolean
)
