/*
 * Holds locale data for Moshi parsing and Android parceling: culture names, currency details,
 * date, number and time formats, and the time zone name and offset, all nullable.
 * supportsDaylightSavingTime is the only parameter with a default, false, which is used when its
 * key is absent from the JSON.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable

import kotlinx.parcelize.Parcelize


@JsonClass(generateAdapter = true)
@Parcelize
data class Settings(
    @Json(name = "cultureDisplayName")
    val cultureDisplayName: String?,
    @Json(name = "cultureName")
    val cultureName: String?,
    @Json(name = "cultureNativeName")
    val cultureNativeName: String?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "currencyFormat")
    val currencyFormat: String?,
    @Json(name = "currencyIsoCode")
    val currencyIsoCode: String?,
    @Json(name = "currencySymbol")
    val currencySymbol: String?,
    @Json(name = "dateFormat")
    val dateFormat: String?,
    @Json(name = "numberFormat")
    val numberFormat: String?,
    @Json(name = "supportsDaylightSavingTime")
    val supportsDaylightSavingTime: Boolean? = false,
    @Json(name = "timeFormat")
    val timeFormat: String?,
    @Json(name = "timeZoneName")
    val timeZoneName: String?,
    @Json(name = "timeZoneOffset")
    val timeZoneOffset: String?
) : Parcelable
