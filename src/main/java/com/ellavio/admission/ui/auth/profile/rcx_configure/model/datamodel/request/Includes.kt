package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


/**
 * Every flag defaults to false, so an empty JSON object turns all of them off. The Json names are
 * the JSON keys and their casing differs between flags. For example, "includePersonDetails" is
 * lower-camel while most others start with a capital, so each key must match exactly.
 */
@JsonClass(generateAdapter = true)
data class Includes(
    @Json(name = "includePersonDetails")
    var includePersonDetail: Boolean = false,
    @Json(name = "IncludeUserProfileImage")
    val includeProfileImage: Boolean = false,

    @Json(name = "Inactive")
    var inactive: Boolean = false,
    @Json(name = "Invalid")
    var invalid: Boolean = false,
    @Json(name = "Logs")
    var log: Boolean = false,
    @Json(name = "PersonCards")
    var personCards: Boolean = false,
    @Json(name = "Image")
    var image: Boolean = false,
    @Json(name = "PersonImage")
    var personImage: Boolean = false,
    @Json(name = "InvalidityReasons")
    var invalidityReasons: Boolean = false,

    @Json(name = "IncludeImage")
    var IncludeImage: Boolean = false,
    @Json(name = "Person")
    val person: Boolean = false,
    @Json(name = "PersonBase")
    val personBase: Boolean = false,
    @Json(name = "PersonDetails")
    var personDetails: Boolean = false,
    @Json(name = "PriceGroup")
    var PriceGroup: Boolean = false,
    @Json(name = "IncludeGuestDetails")
    var includeGuestDetails: Boolean = false,
    @Json(name = "ExpositionInfo")
    var expositionInfo: Boolean = false,
    @Json(name = "AdmissionImage")
    var AdmissionImage: Boolean = false,


    )
