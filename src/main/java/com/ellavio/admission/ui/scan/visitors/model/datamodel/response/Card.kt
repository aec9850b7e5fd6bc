/*
 * A response record in which several Kotlin names differ from their JSON keys: cardNumber is
 * cardNum, blocked is isBlocked, personCards is personCard and peripheralString is peripheral.
 * Every field has a default: isBlocked is false, personCard is an empty list, and the others are
 * null.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card
constructor(
    @Json(name = "\$type")
    val `$type`: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "cardNumber")
    val cardNum: String? = null,
    @Json(name = "number")
    val number: String? = null,
    @Json(name = "blocked")
    val isBlocked: Boolean = false,
    @Json(name = "personCards")
    val personCard: List<PersonCard> = mutableListOf(),
    @Json(name = "peripheralString")
    val peripheral: Peripheral? = null,
    @Json(name = "guests")
    val guests: List<GuestDetails>? = null
)
