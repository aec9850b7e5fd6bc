/*
 * Holds a guest's name, address, email and newsletter choice, all nullable with null defaults, so
 * a partial JSON object still builds an instance. The JSON side is handled by
 * GuestDetailsNewJsonAdapter, while writeToParcel and CREATOR let the object travel in an Android
 * Parcel.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind
import unnamed.ByteConverter

/**
 * Helper class containing the guest details
 */
@JsonClass(generateAdapter = true)
data class GuestDetailsNew(
    @FieldAlias(name = "\$type")
    val `$type`: String? = null,
    @FieldAlias(name = "name")
    val name: String? = null,
    @FieldAlias(name = "firstName")
    val firstName: String? = null,
    @FieldAlias(name = "street1")
    val street1: String? = null,
    @FieldAlias(name = "street2")
    val street2: String? = null,
    @FieldAlias(name = "number")
    val number: String? = null,
    @FieldAlias(name = "box")
    val box: String? = null,
    @FieldAlias(name = "home")
    val home: String? = null,
    @FieldAlias(name = "country")
    val country: String? = null,
    @FieldAlias(name = "email")
    val email: String? = null,
    @FieldAlias(name = "newsletter")
    val newsletter: Boolean? = null,
    @FieldAlias(name = "zipCode")
    val zipCode: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Values are written in declaration order, and whatever rebuilds the object must read them
     * back in exactly this order, so adding or moving a property means changing both sides
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(`$type`)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(street1)
        parcel.writeString(street2)
        parcel.writeString(number)
        parcel.writeString(box)
        parcel.writeString(home)
        parcel.writeString(country)
        parcel.writeString(email)
        // A leading 0 marks a missing value, 1 a present one
        if (newsletter == null) {
            parcel.writeInt(0)
        } else {
            ByteConverter.writeIntAndBoolean(parcel, 1, newsletter)
        }
        // zipCode comes after the newsletter block, so a reader must consume that block's marker,
        // and the flag when present, before reading it.
        parcel.writeString(zipCode)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GuestDetailsNew> =
            ParcelCreatorByKind<GuestDetailsNew>(14) as Parcelable.Creator<GuestDetailsNew>
    }
}
