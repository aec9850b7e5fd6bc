/*
 * Holds five license lists, one per capitalised JSON key, each defaulting to an empty list. The
 * lists are written to and read from an Android Parcel by hand, in a fixed order.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable


@JsonClass(generateAdapter = true)
data class Licenses(
        @Json(name = "Admin")
        val admin:List<String>? = listOf(),
        @Json(name = "Booking")
        val booking:List<String>? = listOf(),
        @Json(name = "Eloxx")
        val eloxx:List<String>? = listOf(),
        @Json(name = "Sales")
        val sales:List<String>? = listOf(),
        @Json(name = "Trade")
        val trade:List<String>? = listOf()
    ):Parcelable {

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(admin)
        parcel.writeStringList(booking)
        parcel.writeStringList(eloxx)
        parcel.writeStringList(sales)
        parcel.writeStringList(trade)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Licenses> {

        /**
         * createStringArrayList reads back a list that was written as null as null, not as the
         * listOf() default, so null lists survive the round trip.
         */
        override fun createFromParcel(parcel: Parcel): Licenses {
            return Licenses(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList())
        }

        /**
         * Returns an array with every slot null, for Parcelable array support.
         */
        override fun newArray(size: Int): Array<Licenses?> {
            return arrayOfNulls(size)
        }
    }
}
