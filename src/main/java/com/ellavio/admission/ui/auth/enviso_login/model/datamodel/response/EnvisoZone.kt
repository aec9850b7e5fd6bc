/*
 * Holds a zone read from JSON by Moshi's generated adapter and hand-writes its Parcelable form so
 * it can be passed between Android components. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order: id, name, then isSelected as an int.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvisoZone(
    @Json(name = "id")
    var id: String? = null,

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "isSelected")
    var isSelected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnvisoZone> = Creator()
    }

    class Creator : Parcelable.Creator<EnvisoZone> {
        override fun createFromParcel(source: Parcel): EnvisoZone {
            // Reads must follow the write order in writeToParcel; swapping the id and name reads
            // would silently swap their values.
            val id = source.readString()
            val name = source.readString()
            // Any nonzero int counts as true, which matches the 1 or 0 written for isSelected.
            val isSelected = (source.readInt() != 0)
            return EnvisoZone(
                id = id,
                name = name,
                isSelected = isSelected,
            )
        }

        override fun newArray(size: Int): Array<EnvisoZone?> {
            return arrayOfNulls(size)
        }
    }
}
