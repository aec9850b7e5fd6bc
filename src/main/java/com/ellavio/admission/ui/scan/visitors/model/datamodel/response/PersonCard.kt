/*
 * Moshi-mapped response pairing a card with a person; every property is nullable and defaults to
 * null.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PersonCard(
  @Json(name = "id") val id: String? = null,
  @Json(name = "card") val card: Card? = null,
  @Json(name = "person") val person: Person? = null,
  @Json(name = "personId") val personId: String? = null
)
