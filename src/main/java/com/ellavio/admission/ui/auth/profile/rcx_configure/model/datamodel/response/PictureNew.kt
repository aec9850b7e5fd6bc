/*
 * Picture payload holding a nullable byte array from the JSON key "bytes", which defaults to null
 * and is written to a parcel as that single array.
 */
package com.ellavio.admission.ui.auth.profile.rcx_configure.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
public data class PictureNew(
    @Json(name = "bytes") val bytes: ByteArray? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(bytes)
    }

    // Shared creator that picks the type to build by its kind number.
    public companion object CREATOR : ParcelCreatorByKind<PictureNew>(24)
}
