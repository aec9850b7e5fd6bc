package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so any key may be absent. The adapter then builds the object
 * through the defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class Address
	constructor(
		@Json(name = "\$type")
		val `$type`: String? = null,
		@Json(name = "box")
		val box: String? = null,
		@Json(name = "country")
		val country: String? = null,
		@Json(name = "number")
		val number: String? = null,
		@Json(name = "street")
		val street: String? = null,
		@Json(name = "town")
		val town: String? = null,
		@Json(name = "zipCode")
		val zipCode: String? = null,
		@Json(name = "locationName")
		val locationName: String? = null,
	)
