/*
 * Parcelable, JSON-mapped result of a subscription search: the subscriptions, a success flag read
 * from the key "succes", and an optional message, with defaults of an empty list, true and null.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
class FindSubscriptionResultNew(
    @Json(name = "subscriptions")
    val subscriptions: List<SubscriptionNew> = ArrayList(),

    @Json(name = "succes")
    val isSuccess: Boolean = true,

    @Json(name = "message")
    val message: String? = null
) : Parcelable {

    /**
     * Writes the count, each subscription, the flag as 1 or 0, then the message; any reader must
     * consume them in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(subscriptions.size)
        subscriptions.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorByKind<FindSubscriptionResultNew>(12)
    }
}
