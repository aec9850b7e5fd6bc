/*
 * Holds a ServiceContext and a Criteria under the JSON keys "Context" and "Criteria"; both are
 * optional and default to null.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetReaderSummaryRequest(
    @param:Json(name = "Context") @property:Json(name = "Context")
    var context: ServiceContext? = null,
    @param:Json(name = "Criteria") @property:Json(name = "Criteria")
    var criteria: Criteria? = null,
)
