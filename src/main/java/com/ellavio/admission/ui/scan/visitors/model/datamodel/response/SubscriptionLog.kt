/*
 * Describes one subscription log entry decoded from JSON with Moshi. It holds identifiers, a
 * creation date kept as a string, a numeric log type and subtype, turn and day counts, and nested
 * card, person, division and person-base objects.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.ellavio.admission.utils.TimeAgoType.JustNow as DefaultShowTime
import com.ellavio.admission.utils.TimeAgoType as ShowTime
import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

/**
 * Every JSON-backed property is nullable with a null default, so any key may be missing. showTime
 * is excluded from JSON and is mutable, starting as JustNow until it is changed.
 */
@kn1(generateAdapter = true)
data class SubscriptionLog(
   @en1(name = "\$type")
   val `$type`: String? = null,
   @en1(name = "id")
   val id: String? = null,

   @en1(name = "subscriptionId")
   val subscriptionId: String? = null,

   @en1(name = "creationDate")
   val creationDate: String? = null,

   @en1(name = "logType")
   val logType: Int? = null,

   @en1(name = "subType")
   val subType: Int? = null,

   @en1(name = "numberOfTurns")
   val numberOfTurns: Int? = null,

   @en1(name = "remainingTurns")
   val remainingTurns: Int? = null,

   @en1(name = "remainingDays")
   val remainingDays: Int? = null,

   @en1(name = "card")
   val card: Card? = null,

   @en1(name = "personId")
   val personId: String? = null,

   @en1(name = "person")
   val person: TodaysVisitorsResponsePerson? = null,

   @en1(name = "division")
   val division: Division? = null,

   @en1(name = "personBase")
   val personBase: PersonBase? = null,

   @en1(name = "subscriptionName")
   val subscriptionName: String? = null,

   @en1(ignore = true)
   var showTime: ShowTime = DefaultShowTime
)
