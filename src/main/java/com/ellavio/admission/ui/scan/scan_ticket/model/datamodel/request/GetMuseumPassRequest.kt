/*
 * Request body carrying a service context and a Criteria that holds a card number. An omitted
 * Criteria key yields a default Criteria(), not null.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

@kn1(generateAdapter = true)
data class GetMuseumPassRequest(
    @en1(name = "context")
    val context: ServiceContextRequest? = null,

    @en1(name = "Criteria")
    val criteria: Criteria? = Criteria()
) {
    @kn1(generateAdapter = true)
    data class Criteria(
        @en1(name = "CardNumber")
        val cardNumber: String? = "",
    )
}
