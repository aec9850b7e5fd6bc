/*
 * Holds five nullable String properties, each defaulting to null; the annotation asks Moshi to
 * generate its adapter, and each JSON key equals its property name.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json as en1
import com.squareup.moshi.JsonClass as kn1

@kn1(generateAdapter = true)
data class TodaysVisitorsResponseName(
    @en1(name = "\$type")
    val `$type`: String? = null,
    @en1(name = "first")
    val first: String? = null,
    @en1(name = "last")
    val last: String? = null,
    @en1(name = "middle")
    val middle: String? = null,
    @en1(name = "initials")
    val initials: String? = null
)
