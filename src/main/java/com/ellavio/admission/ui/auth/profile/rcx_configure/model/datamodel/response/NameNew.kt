/*
 * Person name read from the JSON keys "first" and "last", with each part defaulting to an empty
 * string when its key is absent.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
public data class NameNew(
    @Json(name = "first") val firstName: String? = "",
    @Json(name = "last") val lastName: String? = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written firstName then lastName, so whatever rebuilds NameNew from a parcel must read
        // them in that order.
        parcel.writeString(firstName)
        parcel.writeString(lastName)
    }

    // Shared creator that picks the type to build by its kind number.
    public companion object CREATOR : ParcelCreatorByKind<NameNew>(18)
}
