package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class GetTodaysVisitorsResponse(
        @Json(name = "\$type")
        val `$type`: String? = null,

        @Json(name = "subscriptionLogs")
        val subscriptionLogs: List<SubscriptionLog> = ArrayList()
        )
