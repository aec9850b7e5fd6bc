package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.request

import unnamed.en1
import unnamed.kn1

/**
 * Every flag defaults to false, so an empty JSON object turns all of them off. The en1 names are
 * the JSON keys and their casing differs between flags. For example, "includePersonDetails" is
 * lower-camel while most others start with a capital, so each key must match exactly.
 */
@kn1(generateAdapter = true)
data class Includes(
    @en1(name = "includePersonDetails")
    var includePersonDetail: Boolean = false,
    @en1(name = "IncludeUserProfileImage")
    val includeProfileImage: Boolean = false,

    @en1(name = "Inactive")
    var inactive: Boolean = false,
    @en1(name = "Invalid")
    var invalid: Boolean = false,
    @en1(name = "Logs")
    var log: Boolean = false,
    @en1(name = "PersonCards")
    var personCards: Boolean = false,
    @en1(name = "Image")
    var image: Boolean = false,
    @en1(name = "PersonImage")
    var personImage: Boolean = false,
    @en1(name = "InvalidityReasons")
    var invalidityReasons: Boolean = false,

    @en1(name = "IncludeImage")
    var IncludeImage: Boolean = false,
    @en1(name = "Person")
    val person: Boolean = false,
    @en1(name = "PersonBase")
    val personBase: Boolean = false,
    @en1(name = "PersonDetails")
    var personDetails: Boolean = false,
    @en1(name = "PriceGroup")
    var PriceGroup: Boolean = false,
    @en1(name = "IncludeGuestDetails")
    var includeGuestDetails: Boolean = false,
    @en1(name = "ExpositionInfo")
    var expositionInfo: Boolean = false,
    @en1(name = "AdmissionImage")
    var AdmissionImage: Boolean = false,


    )
