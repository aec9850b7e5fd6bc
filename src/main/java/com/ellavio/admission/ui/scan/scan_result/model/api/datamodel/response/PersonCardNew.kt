/*
 * Links a card and a person under one id and carries them through JSON and Android Parcels.
 * writeToParcel writes the id, then each nested object behind a presence marker, then personId. It
 * hands the nested objects to their own writeToParcel, so their fields sit inline in the same
 * parcel.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json as FieldAlias
import com.squareup.moshi.JsonClass
import unnamed.ParcelCreatorByKind

/**
 * Person card containing the current card and the
 * details of the guest
 */
@JsonClass(generateAdapter = true)
data class PersonCardNew(
    @FieldAlias(name = "id")
    val id: String? = null,
    @FieldAlias(name = "card")
    val card: CardNew? = null,
    @FieldAlias(name = "person")
    val person: PersonNew? = null,
    @FieldAlias(name = "personId")
    val personId: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A leading 0 marks a missing nested object, 1 a present one
        if (card == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The card's fields follow its marker directly, so the reading side must know
            // CardNew's layout to find where the person marker starts.
            card.writeToParcel(parcel, flags)
        }
        if (person == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            person.writeToParcel(parcel, flags)
        }
        parcel.writeString(personId)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PersonCardNew> =
            ParcelCreatorByKind<PersonCardNew>(22) as Parcelable.Creator<PersonCardNew>
    }
}
