/*
 * Parcelable pair of an optional subscription id and a mutable list of Int reasons, also parsed
 * from JSON through a generated adapter.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import unnamed.PolymorphicParcelCreator

@JsonClass(generateAdapter = true)
class SubscriptionWithInvalidityReasonsNew(
    val subscriptionId: String? = null,
    val invalidityReasons: MutableList<Int> = mutableListOf()
) : Parcelable {

    /**
     * Writes the id, then the list size, then each Int. The reading side must read them back in
     * this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subscriptionId)
        parcel.writeInt(invalidityReasons.size)
        for (item in invalidityReasons) {
            parcel.writeInt(item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionWithInvalidityReasonsNew> =
            PolymorphicParcelCreator(3) as Parcelable.Creator<SubscriptionWithInvalidityReasonsNew>
    }
}
