/*
 * Carries one subscription record, as filled in by its JSON adapter, across Android component
 * boundaries by flattening it into a Parcel and rebuilding it. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: each field is written and read in the same
 * order, each nullable nested object gets a leading int flag, booleans become ints, and lists are
 * prefixed with their size. AdmissionImage follows the same scheme for its byte array and content
 * type, and is written inline in the parent's parcel after its own presence flag.
 */
package com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionNew(
    val id:String? = null,
    val article: ArticleNew? = null,
    val personId:String? = null,
    val person: PersonNew? = null,
    val endDate:String? = null,
    val creationDate:String? = null,
    val remainTurns: Long = 0,
    val remainingDays: Long = 0,
    val checkPeriod: Boolean = false,
    val checkTurns: Boolean = false,
    val priceGroup: PriceGroupNew? = null,
    val lastEntryDate: String? = null,
    val extraInfo1: String? = null,
    val extraInfo2: String? = null,
    val extraInfo3: String? = null,
    val admissionImage: AdmissionImage? = null,
    val admissionManualValidation: Boolean? = null,
    val invalidityReasons: List<Int> = ArrayList(),
    val expositionDetails: ExpositionDetailsNew? = null,
    val card: List<PersonCardNew> = ArrayList(),
    val isMuseumPass: Boolean = false,
    val admissionImageUrl: String? = null

    ):Parcelable {
    /**
     * Image payload of a subscription, nested so the parent can write it inline and read it back
     * through AdmissionImage.CREATOR.
     */
    @JsonClass(generateAdapter = true)
    data class AdmissionImage(
        val bytes: ByteArray? = null,
        val contentType: String? = null
    ):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeByteArray also accepts a null array, which createByteArray turns back into
            // null, so this field needs no presence flag of its own.
            parcel.writeByteArray(bytes)
            parcel.writeString(contentType)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AdmissionImage> {
            override fun createFromParcel(parcel: Parcel): AdmissionImage {
                return AdmissionImage(
                    parcel.createByteArray(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AdmissionImage?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Field order here defines the parcel layout; adding, removing or reordering a property means
     * changing createFromParcel the same way, or every later read shifts and decodes the wrong
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // On the write side a null nested object costs one int, 0, while a present one writes 1
        // followed by the object's own fields.
        if(article == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            article.writeToParcel(parcel,flags)
        }
        parcel.writeString(personId)
        if(person == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            person.writeToParcel(parcel,flags)
        }
        parcel.writeString(endDate)
        parcel.writeString(creationDate)
        parcel.writeLong(remainTurns)
        parcel.writeLong(remainingDays)
        // Booleans travel as ints, with true as 1 and false as 0, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (checkPeriod) 1 else 0)
        parcel.writeInt(if (checkTurns) 1 else 0)
        if(priceGroup == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            priceGroup.writeToParcel(parcel,flags)
        }
        parcel.writeString(lastEntryDate)
        parcel.writeString(extraInfo1)
        parcel.writeString(extraInfo2)
        parcel.writeString(extraInfo3)

        if(admissionImage == null) parcel.writeInt(0)
        else{
            parcel.writeInt(1)

            admissionImage.writeToParcel(parcel,flags)
        }
        // A nullable Boolean needs two ints to keep three states: null writes 0, false writes 1
        // then 0, and true writes 1 then 1.
        if(admissionManualValidation == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(if (admissionManualValidation) 1 else 0)
        }
        // Lists are size-prefixed: [3, 7] writes 2, 3, 7, and an empty list writes just 0, which
        // reads back as an empty ArrayList.
        parcel.writeInt(invalidityReasons.size)
        invalidityReasons.forEach {
            parcel.writeInt(it)
        }
        // expositionDetails uses Java serialization instead of a presence flag, and is read back
        // with readSerializable and a cast to the nullable type.
        parcel.writeSerializable(expositionDetails)
        parcel.writeInt(card.size)
        // Elements are non-null by type, so no per-item flag is written; createFromParcel reads
        // exactly card.size entries through PersonCardNew.CREATOR.
        card.forEach {
            it.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (isMuseumPass) 1 else 0)
        parcel.writeString(admissionImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionNew> {
        override fun createFromParcel(parcel: Parcel): SubscriptionNew {
            // Nullable parcelables are preceded by a presence flag (0 = null)
            return SubscriptionNew(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArticleNew.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<PersonNew>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                if (parcel.readInt() == 0) null else parcelableCreator<PriceGroupNew>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AdmissionImage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                ArrayList<Int>().apply {
                    repeat(parcel.readInt()) { add(parcel.readInt()) }
                },
                parcel.readSerializable() as ExpositionDetailsNew?,
                ArrayList<PersonCardNew>().apply {
                    repeat(parcel.readInt()) { add(PersonCardNew.CREATOR.createFromParcel(parcel)) }
                },
                parcel.readInt()!=0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionNew?> {
            return arrayOfNulls(size)
        }
    }
}
