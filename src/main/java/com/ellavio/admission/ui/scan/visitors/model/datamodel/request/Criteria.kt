/*
 * Holds the optional filter and paging fields of a request object, and every property has a
 * default, so callers set only the fields a given request needs.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import com.ellavio.admission.ui.scan.activity.entities.PagingModel
import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class. Each property carries a FieldAlias name that can
 * differ from its Kotlin name: includeDetail is aliased Includes and has the Includes type, while
 * the property named Includes is aliased Include and holds TodaysVisitorsRequestIncludes. The var
 * fields, such as paging, createdFrom and includeImage, can be changed after construction.
 */
@JsonClass(generateAdapter = true)
data class Criteria(
    @FieldAlias(name = "cardString")
    val card: String? = null,
    @FieldAlias(name = "IgnoreExclusionCalendar")
    val holiday: Boolean = false,
    @FieldAlias(name = "Id")
    val id: String? = null,
    @FieldAlias(name = "Includes")
    var includeDetail: Includes? = null,
    @FieldAlias(name = "IsBlocked")
    val isBlocked: Int = 0,
    @FieldAlias(name = "ListForReader")
    val listForReader: Boolean = false,
    @FieldAlias(name = "number")
    val number: String? = null,
    @FieldAlias(name = "userName")
    val username: String? = null,
    @FieldAlias(name = "subscriptionId")
    val subId: String? = null,
    @FieldAlias(name = "personCardId")
    val personCardId: String? = null,
    @FieldAlias(name = "CreatedFrom")
    var createdFrom: String? = null,
    @FieldAlias(name = "CreatedUntil")
    var createdUntil: String? = null,
    @FieldAlias(name = "Include")
    val Includes: TodaysVisitorsRequestIncludes? = null,
    @FieldAlias(name = "IncludeImage")
    var includeImage: Boolean? = null,
    @FieldAlias(name = "EmployeeId")
    var employeeId: String? = null,
    @FieldAlias(name = "ReaderId")
    var readerId: String? = null,
    @FieldAlias(name = "SubscriptionLogType")
    var subscriptionLogType: String? = null,
    @FieldAlias(name = "Paging")
    var paging: PagingModel? = null,
    @FieldAlias(name = "From")
    var from: String? = null,
    @FieldAlias(name = "Until")
    var until: String? = null,
    @FieldAlias(name = "AccessZoneId")
    var zoneId: String? = null,
)
