/*
 * Holds an article with a turns-per-period flag and an optional name, both with defaults, read by
 * Moshi and able to be written to a Parcel.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
data class ArticleNew(
        val checkTurnsPerPeriod: Boolean = false,
        val name: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the flag as an int, 1 for true and 0 for false, before the name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (checkTurnsPerPeriod) 1 else 0)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorByKind<ArticleNew>(2)
    }
}
