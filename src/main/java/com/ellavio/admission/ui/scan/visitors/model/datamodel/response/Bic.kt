/*
 * A response record with optional string "$type" and "id" fields and untyped bank, country and bic
 * values, all defaulting to null.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bic
	constructor(
		@Json(name = "\$type")
		val `$type`: String? = null,
		@Json(name = "id")
		val id: String? = null,
		@Json(name = "bank")
		val bank: Any? = null,
		@Json(name = "country")
		val country: Any? = null,
		@Json(name = "bic")
		val bic: Any? = null,
	)
