/*
 * Holds a peripheral's id, code, description and type string, all nullable with null defaults. It
 * is converted to and from JSON by PeripheralNewJsonAdapter and can be passed in an Android
 * Parcel.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

/**
 * Helper class containing peripheral data
 */
@JsonClass(generateAdapter = true)
data class PeripheralNew (
    @FieldAlias(name = "id")
    val id: String? = null,
    @FieldAlias(name = "code")
    val code: String? = null,
    @FieldAlias(name = "description")
    val description: String? = null,
    @FieldAlias(name = "\$type")
    val `$type`: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The four strings are written in declaration order with no presence markers, since
     * writeString carries nulls itself; the reading side must follow the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
        parcel.writeString(description)
        parcel.writeString(`$type`)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PeripheralNew> =
            ParcelCreatorByKind<PeripheralNew>(21) as Parcelable.Creator<PeripheralNew>
    }
}
