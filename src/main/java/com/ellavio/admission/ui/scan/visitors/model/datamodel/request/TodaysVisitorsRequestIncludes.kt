/*
 * Holds two required boolean flags written to JSON as "Person" and "PersonBase"; neither has a
 * default, so both must be supplied.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TodaysVisitorsRequestIncludes
	constructor(
		@Json(name = "Person")
		val person: Boolean,
		@Json(name = "PersonBase")
		val personBase: Boolean,
	)
