/*
 * Holds a $type string and an optional list of ReaderNew. It is read from JSON by Moshi and can be
 * written into an Android Parcel.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelCreatorByKind

@JsonClass(
    generateAdapter = true
)
data class GetReaderResultNew(
    @Json(name = "\$type")
    val `$type`: String? = null,
    @Json(name = "readers")
    val readers: List<ReaderNew>? = listOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(`$type`)

        // A leading 0/1 flag marks whether the list is present
        if (readers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // After the flag come the count and then each reader in list order, so the reading
            // side must consume them in this same order.
            parcel.writeInt(readers.size)
            for (i in readers) {
                i.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetReaderResultNew> = ParcelCreatorByKind(13)
    }
}
