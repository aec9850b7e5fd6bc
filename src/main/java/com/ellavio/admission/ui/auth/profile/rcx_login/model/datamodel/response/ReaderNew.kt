/*
 * Parcelable Moshi model of a reader entry, holding optional text, number and access fields plus a
 * mutable isSelected flag that defaults to false.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import unnamed.ByteConverter
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
data class ReaderNew(
    @Json(name = "\$type")
    val `$type`: String? = null,
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "shortName")
    val shortName: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "number")
    val number: Int? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "accessWithoutSubscription")
    val accessWithoutSubscription: Boolean? = null,
    @Json(name = "isSelected")
    var isSelected: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout, so whatever reads this parcel must consume the same
     * values in the same order. When number or accessWithoutSubscription is null, a 0 marker is
     * written in its place; a present number is written as 1 followed by its value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.`$type`)
        dest.writeString(this.id)
        dest.writeString(this.shortName)
        dest.writeString(this.description)
        if (this.number == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.number.let {
                dest.writeInt(it)
            }
        }
        dest.writeString(this.address)
        if (this.accessWithoutSubscription == null) {
            dest.writeInt(0)
        } else {
            ByteConverter.writeFlaggedBoolean(dest, 1, this.accessWithoutSubscription)
        }
        // compareTo(false) yields 1 for true and 0 for false.
        dest.writeInt(this.isSelected.compareTo(false))
    }

    companion object CREATOR : Parcelable.Creator<ReaderNew> by ParcelCreatorByKind<ReaderNew>(27)
}
