/*
 * Models a JSON request body with the names "context" and "criteria", here in lowercase, unlike
 * "Criteria" in ActivateMuseumPassRequest. Both properties default to null, and @JsonClass asks
 * Moshi to generate its adapter.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveSubscriptionRequest(
    @FieldAlias(name = "context") val context: ServiceContextRequest? = null,
    @FieldAlias(name = "criteria") val criteria: CriteriaActiveSubscription? = null
)
