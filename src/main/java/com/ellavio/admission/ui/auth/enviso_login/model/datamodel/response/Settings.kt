/*
 * Holds the locale, currency, number, date and time formatting settings from a response.
 * SettingsJsonAdapter reads it from JSON, and Android passes it between components as a
 * Parcelable. Every field is nullable. writeToParcel writes the fields in constructor order, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi uses this annotation to generate SettingsJsonAdapter. The false default on
 * supportsDaylightSavingTime applies only when the JSON leaves the key out, not when the key holds
 * null.
 */
@JsonClass(generateAdapter = true)
data class Settings(
    @Json(name = "cultureDisplayName") val cultureDisplayName: String?,
    @Json(name = "cultureName") val cultureName: String?,
    @Json(name = "cultureNativeName") val cultureNativeName: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "currencyFormat") val currencyFormat: String?,
    @Json(name = "currencyIsoCode") val currencyIsoCode: String?,
    @Json(name = "currencySymbol") val currencySymbol: String?,
    @Json(name = "dateFormat") val dateFormat: String?,
    @Json(name = "numberFormat") val numberFormat: String?,
    @Json(name = "supportsDaylightSavingTime") val supportsDaylightSavingTime: Boolean? = false,
    @Json(name = "timeFormat") val timeFormat: String?,
    @Json(name = "timeZoneName") val timeZoneName: String?,
    @Json(name = "timeZoneOffset") val timeZoneOffset: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }

    class Creator : Parcelable.Creator<Settings> {
        /**
         * The Boolean is passed explicitly, so a parceled null stays null instead of falling back
         * to the false default.
         */
        override fun createFromParcel(parcel: Parcel) = Settings(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading 0 marks a null value; otherwise the flag follows.
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cultureDisplayName)
        parcel.writeString(cultureName)
        parcel.writeString(cultureNativeName)
        parcel.writeString(currency)
        parcel.writeString(currencyFormat)
        parcel.writeString(currencyIsoCode)
        parcel.writeString(currencySymbol)
        parcel.writeString(dateFormat)
        parcel.writeString(numberFormat)
        // The nullable Boolean takes two ints: null writes [0], true writes [1, 1] and false
        // writes [1, 0]. createFromParcel reads the second int only when the first is non-zero.
        if (supportsDaylightSavingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (supportsDaylightSavingTime) 1 else 0)
        }
        parcel.writeString(timeFormat)
        parcel.writeString(timeZoneName)
        parcel.writeString(timeZoneOffset)
    }

    override fun describeContents(): Int = 0
}
