/*
 * Holds one reader entry from a JSON response, decoded by Moshi under the keys given in @Json, and
 * lets it travel between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each nullable Int or
 * Boolean is preceded by a 0/1 presence flag, so adding or reordering a field means changing both.
 */
package com.ellavio.admission.ui.auth.rcx_login.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isSelected is non-null with a default of false, so JSON without that key still decodes, but an
 * explicit null for it is rejected by the adapter.
 */
@JsonClass(generateAdapter = true)
data class ReaderNew(
    @Json(name = "\$type")
    var `$type`: String? = null,
    @Json(name = "id")
    var id: String? = null,
    @Json(name = "shortName")
    var shortName: String? = null,
    @Json(name = "description")
    var description: String? = null,
    @Json(name = "number")
    var number: Int? = null,
    @Json(name = "address")
    var address: String? = null,
    @Json(name = "accessWithoutSubscription")
    var accessWithoutSubscription: Boolean? = null,
    @Json(name = "isSelected")
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(`$type`)
        parcel.writeString(id)
        parcel.writeString(shortName)
        parcel.writeString(description)
        // Nullable values are written as a presence flag followed by the value
        val number = this.number
        if (number == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(number)
        }
        parcel.writeString(address)
        val accessWithoutSubscription = this.accessWithoutSubscription
        if (accessWithoutSubscription == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This gives three states in the parcel: flag 0 means null, flag 1 followed by 1 means
            // true, and flag 1 followed by 0 means false.
            parcel.writeInt(if (accessWithoutSubscription) 1 else 0)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReaderNew> {
        override fun createFromParcel(parcel: Parcel): ReaderNew {
            // Reads in the order writeToParcel wrote. Each nullable field consumes its flag first
            // and reads the value only when the flag is non-zero; for example, number 5 was
            // written as 1 then 5.
            return ReaderNew(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReaderNew?> {
            return arrayOfNulls(size)
        }
    }
}
