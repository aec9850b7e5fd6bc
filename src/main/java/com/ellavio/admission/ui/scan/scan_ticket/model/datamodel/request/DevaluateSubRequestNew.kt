/*
 * Request body holding a service context and the devaluation criteria, both defaulting to null.
 * The generateAdapter flag has Moshi use DevaluateSubRequestNewJsonAdapter for it.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

@kn1(generateAdapter = true)
data class DevaluateSubRequestNew(
    @en1(name = "context")
    val context: ServiceContextRequest? = null,

    @en1(name = "devaluateSubscriptionCriteria")
    val devaluateSubCriteria: DevaluateSubCriteriaNew? = null
) {

}
