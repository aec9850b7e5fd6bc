/*
 * Pairs a Criteria with a ServiceContext under the JSON keys "Criteria" and lowercase "context";
 * both default to null when absent.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetVisitorsRequest(
    @param:Json(name = "Criteria") @property:Json(name = "Criteria")
    var criteria: Criteria? = null,
    @param:Json(name = "context") @property:Json(name = "context")
    var context: ServiceContext? = null,
)
