/*
 * Holds search criteria that are sent as a JSON request body, and Moshi generates the adapter that
 * maps each property to its quoted key. Some keys differ from their property names:
 * IgnoreExclusionCalendar fills holiday and ModifiedUntil fills ModifiedSince. Includes and
 * Include are separate keys with different types.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.scan.activity.entities.PagingModel

/**
 * The two Boolean fields that are not nullable default to false, so they always carry a value when
 * written. Every other field stays null unless it is set.
 */
@JsonClass(generateAdapter = true)
data class CriteriaRequest(

    @Json(name = "cardString") var card: String? = null,
    @Json(name = "IgnoreExclusionCalendar") var holiday: Boolean = false,
    @Json(name = "Id") var id: String? = null,
    @Json(name = "Includes") var includeDetail: Includes? = null,
    @Json(name = "IsBlocked") var isBlocked: Boolean? = null,
    @Json(name = "ListForReader") var listForReader: Boolean = false,
    @Json(name = "number") var number: String? = null,
    @Json(name = "userName") var username: String? = null,
    @Json(name = "subscriptionId") var subId: String? = null,
    @Json(name = "personCardId") var personCardId: String? = null,
    @Json(name = "CreatedFrom") var CreatedFrom: String? = null,
    @Json(name = "CreatedUntil") var CreatedUntil: String? = null,
    @Json(name = "Include") val Includes: TodaysVisitorsRequestIncludes? = null,
    @Json(name = "IncludeImage") var IncludeImage: Boolean? = null,
    @Json(name = "EmployeeId") var EmployeeId: String? = null,
    @Json(name = "ReaderId") var ReaderId: String? = null,
    @Json(name = "SubscriptionLogType") var SubscriptionLogType: String? = null,
    @Json(name = "Paging") var paging: PagingModel? = null,
    @Json(name = "From") var from: String? = null,
    @Json(name = "Until") var until:String? = null,
    @Json(name = "ModifiedUntil") var ModifiedSince:String? = null

)
