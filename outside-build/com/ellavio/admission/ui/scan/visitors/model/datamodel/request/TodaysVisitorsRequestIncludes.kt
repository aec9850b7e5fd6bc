package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import unnamed.Json
import unnamed.JsonClass

/**
 * Neither flag has a default, so incoming JSON must carry both keys.
 */
@JsonClass(generateAdapter = true)
data class TodaysVisitorsRequestIncludes
	constructor(
		@Json(name = "Person")
		val person: Boolean,
		@Json(name = "PersonBase")
		val personBase: Boolean,
	)
