/*
 * Holds a zone's id and name, read by Moshi and passed between Android components as a
 * hand-written Parcelable.
 */
package com.ellavio.admission.ui.auth.profile.enviso_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable


@JsonClass(generateAdapter = true)
data class EnvisoZone(

    @Json(name = "id")
    val id:String? = null,
    @Json(name = "name")
    val name:String? = null
):Parcelable {

    /** Picker state (salvaged from the older EnvisoZone); not part of the JSON. */
    var isSelected: Boolean = false

    /**
     * Only id and name go into the parcel. isSelected is declared in the class body, so it is not
     * in equals, hashCode or copy, and an unparcelled zone comes back unselected.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnvisoZone> {

        /**
         * Reads the two strings in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): EnvisoZone {
            return EnvisoZone(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EnvisoZone?> {
            return arrayOfNulls(size)
        }
    }
}
