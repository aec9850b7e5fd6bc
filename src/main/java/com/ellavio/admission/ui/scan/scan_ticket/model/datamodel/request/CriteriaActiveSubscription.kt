/*
 * Holds an optional subscription id and active flag, serialized under the capitalized keys
 * "SubscriptionId" and "IsActive".
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.request

import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

@kn1(generateAdapter = true)
data class CriteriaActiveSubscription(

    @en1(name = "SubscriptionId")
    val SubscriptionId: String? = null,

    @en1(name = "IsActive")
    val IsActive: Boolean? = null
)
