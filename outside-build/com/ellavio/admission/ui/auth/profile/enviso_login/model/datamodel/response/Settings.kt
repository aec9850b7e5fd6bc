package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.en1
import unnamed.kn1

/**
 * supportsDaylightSavingTime is the only parameter with a default, so a missing key gives false
 * while an explicit JSON null gives null; the other fields have no default.
 */
@kn1(generateAdapter = true)
@Parcelize
data class Settings(
    @en1(name = "cultureDisplayName")
    val cultureDisplayName: String?,
    @en1(name = "cultureName")
    val cultureName: String?,
    @en1(name = "cultureNativeName")
    val cultureNativeName: String?,
    @en1(name = "currency")
    val currency: String?,
    @en1(name = "currencyFormat")
    val currencyFormat: String?,
    @en1(name = "currencyIsoCode")
    val currencyIsoCode: String?,
    @en1(name = "currencySymbol")
    val currencySymbol: String?,
    @en1(name = "dateFormat")
    val dateFormat: String?,
    @en1(name = "numberFormat")
    val numberFormat: String?,
    @en1(name = "supportsDaylightSavingTime")
    val supportsDaylightSavingTime: Boolean? = false,
    @en1(name = "timeFormat")
    val timeFormat: String?,
    @en1(name = "timeZoneName")
    val timeZoneName: String?,
    @en1(name = "timeZoneOffset")
    val timeZoneOffset: String?
) : Parcelable
