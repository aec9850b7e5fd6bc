/*
 * Holds an address from a response; every field is an optional string. Moshi maps the JSON key
 * $type to the backtick-named property, and the class can be written to a Parcel.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
class AddressNew(
        @Json(name = "\$type")
    val `$type`: String? = null,
        @Json(name = "box")
    val box: String? = null,
        @Json(name = "country")
    val country: String? = null,
        @Json(name = "number")
    val number: String? = null,
        @Json(name = "street")
    val street: String? = null,
        @Json(name = "town")
    val town: String? = null,
        @Json(name = "zipCode")
    val zipCode: String? = null,
        @Json(name = "locationName")
    val locationName: String? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the eight strings in constructor order; the creator must read them back in this same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(`$type`)
        dest.writeString(box)
        dest.writeString(country)
        dest.writeString(number)
        dest.writeString(street)
        dest.writeString(town)
        dest.writeString(zipCode)
        dest.writeString(locationName)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorByKind<AddressNew>(1)
    }
}
