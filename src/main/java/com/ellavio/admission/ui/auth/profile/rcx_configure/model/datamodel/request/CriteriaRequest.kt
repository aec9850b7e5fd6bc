/*
 * Carries optional search filters sent as a JSON request body, each under the key in its Json
 * annotation; for example, card is sent as cardString and holiday as IgnoreExclusionCalendar.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.scan.activity.entities.PagingModel


/**
 * Every property is either nullable or defaults to false, so callers set only the filters they
 * need; var properties can also be changed after construction, while val properties are fixed once
 * the object is built.
 */
@JsonClass(generateAdapter = true)
data class CriteriaRequest(
    @Json(name = "cardString")
    var card: String? = null,

    @Json(name = "IgnoreExclusionCalendar")
    var holiday: Boolean = false,

    @Json(name = "Id")
    var id: String? = null,

    @Json(name = "Includes")
    var includeDetail: Includes? = null,

    @Json(name = "IsBlocked")
    var isBlocked: Boolean? = null,

    @Json(name = "ListForReader")
    var listForReader: Boolean = false,

    @Json(name="number")
    var number: String? = null,

    @Json(name="userName")
    val username : String?=null,

    @Json(name = "subscriptionId")
    val subId : String?=null,

    @Json(name="personCardId")
    var personCardId : String? =null,

    @Json(name="CreatedFrom")
    val CreatedFrom : String? = null,

    @Json(name = "CreatedUntil")
    val CreatedUntil : String?=null,

    @Json(name = "Include")
    val Includes : TodaysVisitorsRequestIncludes?=null,

    @Json(name = "IncludeImage")
    val IncludeImage : Boolean?= null,

    @Json(name = "EmployeeId")
    val EmployeeId: String?= null,

    @Json(name = "ReaderId")
    var ReaderId:String? = null,

    @Json(name = "SubscriptionLogType")
    val SubscriptionLogType: String?=null,

    @Json(name = "Paging")
    var paging: PagingModel?=null,

    @Json(name = "From")
    val from: String?=null,

    @Json(name = "Until")
    val until: String?=null,

    @Json(name = "ModifiedUntil")
    var ModifiedSince: String?=null




)
