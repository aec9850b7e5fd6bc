/*
 * Flags choosing whether a request includes person and person base data.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both flags are non-null, so both keys are always written.
 */
@JsonClass(generateAdapter = true)
data class TodaysVisitorsRequestIncludes(
    @Json(name = "Person")
    var person: Boolean,
    @Json(name = "PersonBase")
    var personBase: Boolean,
)
