/*
 * Maps a JSON object whose Admin, Booking, Eloxx, Sales and Trade keys each hold a string list,
 * and parcels those five lists by hand. writeToParcel writes them in a fixed order and Creator
 * reads them back in that same order, so adding or reordering a field means changing both
 * together.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Licenses(
    @Json(name = "Admin")
    val admin: List<String>? = emptyList(),
    @Json(name = "Booking")
    val booking: List<String>? = emptyList(),
    @Json(name = "Eloxx")
    val eloxx: List<String>? = emptyList(),
    @Json(name = "Sales")
    val sales: List<String>? = emptyList(),
    @Json(name = "Trade")
    val trade: List<String>? = emptyList(),
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as null, and createStringArrayList then returns null rather than
        // an empty list.
        out.writeStringList(admin)
        out.writeStringList(booking)
        out.writeStringList(eloxx)
        out.writeStringList(sales)
        out.writeStringList(trade)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Licenses> = Creator()
    }

    class Creator : Parcelable.Creator<Licenses> {
        override fun createFromParcel(parcel: Parcel): Licenses {
            // Named arguments are evaluated in the order written, so this textual order is the
            // read order and must match writeToParcel.
            return Licenses(
                admin = parcel.createStringArrayList(),
                booking = parcel.createStringArrayList(),
                eloxx = parcel.createStringArrayList(),
                sales = parcel.createStringArrayList(),
                trade = parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<Licenses?> {
            return arrayOfNulls(size)
        }
    }
}
