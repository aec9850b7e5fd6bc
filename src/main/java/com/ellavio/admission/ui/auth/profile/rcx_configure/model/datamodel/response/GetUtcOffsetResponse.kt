/*
 * Moshi model wrapping one nested object; if utcOffsetResult is absent, a default UtcOffsetResult
 * with offset 0 is built instead of null.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class GetUtcOffsetResponse(
    @Json(name = "utcOffsetResult") val utcOffsetResult: UtcOffsetResult? = UtcOffsetResult()
) {
    @JsonClass(generateAdapter = true)
    data class UtcOffsetResult(
        @Json(name = "offset") val offset: Int? = 0
    )
}
