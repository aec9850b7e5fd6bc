/*
 * Holds on/off flags that a request carries to choose which related data it includes, each false
 * unless set. IncludesJsonAdapter reads and writes these flags as a JSON object whose keys are the
 * names given in each FieldAlias.
 */
package com.ellavio.admission.ui.scan.visitors.model.datamodel.request

import unnamed.FieldAlias
import com.squareup.moshi.JsonClass

/**
 * The alias names differ in casing and spelling from the property names, for example Logs for log
 * and includePersonDetails for includePersonDetail, and the adapter's key list must match them.
 * person and personBase are var, so they can change after construction.
 */
@JsonClass(generateAdapter = true)
data class Includes(
    @FieldAlias(name = "includePersonDetails") val includePersonDetail: Boolean = false,
    @FieldAlias(name = "IncludeUserProfileImage") val includeProfileImage: Boolean = false,
    @FieldAlias(name = "Inactive") val inactive: Boolean = false,
    @FieldAlias(name = "Invalid") val invalid: Boolean = false,
    @FieldAlias(name = "Logs") val log: Boolean = false,
    @FieldAlias(name = "PersonCards") val personCards: Boolean = false,
    @FieldAlias(name = "Image") val image: Boolean = false,
    @FieldAlias(name = "PersonImage") val personImage: Boolean = false,
    @FieldAlias(name = "InvalidityReasons") val invalidityReasons: Boolean = false,
    @FieldAlias(name = "IncludeImage") val IncludeImage: Boolean = false,
    @FieldAlias(name = "Person") var person: Boolean = false,
    @FieldAlias(name = "PersonBase") var personBase: Boolean = false,
    @FieldAlias(name = "PersonDetails") val personDetails: Boolean = false,
    @FieldAlias(name = "PriceGroup") val PriceGroup: Boolean = false,
    @FieldAlias(name = "IncludeGuestDetails") val includeGuestDetails: Boolean = false,
    @FieldAlias(name = "ExpositionInfo") val expositionInfo: Boolean = false,
)
