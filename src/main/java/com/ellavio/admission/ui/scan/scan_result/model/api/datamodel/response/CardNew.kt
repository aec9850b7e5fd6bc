/*
 * Holds a card from a response, read by Moshi and writable to a Parcel. The JSON keys cardNumber,
 * blocked, personCards and peripheralString map to properties with other names. Nested person
 * cards, peripheral and guests write themselves into the same parcel.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

@JsonClass(generateAdapter = true)
data class CardNew(
        @Json(name = "\$type")
    val `$type`: String? = null,
        @Json(name = "id")
    val id: String? = null,
        @Json(name = "cardNumber")
    val cardNum: String? = null,
        @Json(name = "number")
    val number: String? = null,
        @Json(name = "blocked")
    val isBlocked: Boolean = false,
        @Json(name = "personCards")
    val personCard: List<PersonCardNew> = ArrayList(),
        @Json(name = "peripheralString")
    val peripheral: PeripheralNew? = null,
        @Json(name = "guests")
    val guests: List<GuestDetailsNew>? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here sets the layout that the creator must read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(`$type`)
        dest.writeString(id)
        dest.writeString(cardNum)
        dest.writeString(number)
        dest.writeInt(if (isBlocked) 1 else 0)
        // The list size goes first, so a reader knows how many person cards follow, and each card
        // then writes itself.
        dest.writeInt(personCard.size)
        for (pcn in personCard) {
            pcn.writeToParcel(dest, flags)
        }
        // A 1 or 0 flag marks whether a peripheral follows, so a reader knows whether to read one.
        peripheral?.let {
            dest.writeInt(1)
            peripheral.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }

        // Guests get a presence flag and then a size, so a null list (0) stays distinct from an
        // empty one (1, then 0).
        guests?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            for (gdn in it) gdn.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreatorByKind<CardNew>(4)
    }
}
