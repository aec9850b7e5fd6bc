/*
 * Wraps an optional DevaluateSubResultData so it can pass through Moshi and Android Parcels.
 * writeToParcel stores a 0 or 1 presence flag before delegating to the nested object, so the
 * reading side must consume that flag first.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
data class DevaluateSubResult(
    val devaluateSubResultData: DevaluateSubResultData? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (devaluateSubResultData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            devaluateSubResultData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevaluateSubResult> =
            ParcelCreatorByKind<DevaluateSubResult>(8)
    }
}
