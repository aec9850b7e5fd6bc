/*
 * Carries a reader summary response: a result object that defaults to a new Result, plus a type
 * string.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReaderSummaryResponse(
    @FieldAlias(name = "result")
    val result: Result? = Result(),
    @FieldAlias(name = "'\$'type")
    val type: String? = ""
)
