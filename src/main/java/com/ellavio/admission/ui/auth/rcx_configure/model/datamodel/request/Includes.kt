/*
 * Holds a set of on/off flags that Moshi reads and writes as a JSON object, using the keys named
 * in each @Json annotation rather than the property names. The keys mix casing, with
 * includePersonDetails lowercase and the rest capitalized, and Moshi matches them exactly.
 */
package com.ellavio.admission.ui.auth.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's codegen builds an adapter for this class. Every flag defaults to false, so a missing key
 * decodes as false, and an empty Includes() serializes all flags false.
 */
@JsonClass(generateAdapter = true)
data class Includes(
    @Json(name = "includePersonDetails")
    var includePersonDetail: Boolean = false ,
    @Json(name = "IncludeUserProfileImage")
    var includeProfileImage: Boolean = false ,
    @Json(name = "Inactive")
    var inactive: Boolean = false ,
    @Json(name = "Invalid")
    var invalid: Boolean = false ,
    @Json(name = "Logs")
    var log: Boolean = false ,
    @Json(name = "PersonCards")
    var personCards: Boolean = false ,
    @Json(name = "Image")
    var image: Boolean = false ,
    @Json(name = "PersonImage")
    var personImage: Boolean = false ,
    @Json(name = "InvalidityReasons")
    var invalidityReasons: Boolean = false,
    @Json(name = "IncludeImage")
    var IncludeImage: Boolean = false,
    @Json(name = "Person")
    var person: Boolean = false,
    @Json(name = "PersonBase")
    var personBase: Boolean = false,
    @Json(name = "PersonDetails")
    var personDetails: Boolean = false,
    @Json(name = "PriceGroup")
    var PriceGroup: Boolean = false,
    @Json(name = "IncludeGuestDetails")
    var includeGuestDetails: Boolean = false,
    @Json(name = "ExpositionInfo")
    var expositionInfo: Boolean = false,
    @Json(name = "AdmissionImage")
    var AdmissionImage: Boolean = false
)
