/*
 * Models a JSON request body made of a service context and nested criteria that hold a museum pass
 * card number, a pass holder id and a subscription id. The @Json names set the key names, which
 * are capitalized everywhere except "context".
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request.ServiceContextRequest
import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateMuseumPassRequest(
    @FieldAlias(name = "context") val context: ServiceContextRequest? = null,
    @FieldAlias(name = "Criteria") val criteria: Criteria? = Criteria(),
) {
    @JsonClass(generateAdapter = true)
    data class Criteria(
        @FieldAlias(name = "MuseumPass") val museumPass: MuseumPassData? = MuseumPassData(),
        @FieldAlias(name = "SubscriptionId") val subscriptionId: String? = "",
    ) {
        @JsonClass(generateAdapter = true)
        data class MuseumPassData(
            @FieldAlias(name = "CardNumber") val cardNumber: String? = "",
            @FieldAlias(name = "PassHolderId") val passHolderId: String? = "",
        )
    }
}
