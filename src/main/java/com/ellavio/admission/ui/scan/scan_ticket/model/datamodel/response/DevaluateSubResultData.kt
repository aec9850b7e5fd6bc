/*
 * Carries the outcome of a subscription devaluation (a state code, a message, subscriptions,
 * optional seat and row details, and per-subscription invalidity reasons), readable from JSON and
 * passable between Android components as a Parcelable. The private Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: state, message, subscriptions, event
 * info, reasons. Each nullable value and each nullable list element is preceded by an int flag, 1
 * for present and 0 for null, and each list is preceded by its size.
 */
package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.SubscriptionNew

@JsonClass(generateAdapter = true)
data class DevaluateSubResultData(
    val devalSubState: Int? = null,

    val message: String? = null,

    val subscriptions: List<SubscriptionNew?> = arrayListOf(),

    val cultureEventInfo: CultureEventInfo? = null,

    val invalidReason: List<SubscriptionWithInvalidityReasonsNew> = arrayListOf(),

    ) : Parcelable {

    /**
     * A flag of 0 yields null without reading a value, so a state of 3 was written as the ints 1
     * then 3.
     */
    private constructor(parcel: Parcel) : this(

        devalSubState = if (parcel.readInt() == 0) null else parcel.readInt(),

        message = parcel.readString(),

        subscriptions = ArrayList<SubscriptionNew?>().apply {
            // The size is read once and each element then starts with its own presence flag; a
            // size of 0 adds nothing.
            repeat(parcel.readInt()) {
                add(
                    if (parcel.readInt() == 0) null else SubscriptionNew.CREATOR.createFromParcel(parcel)
                )
            }
        },

        cultureEventInfo = if (parcel.readInt() == 0) null else CultureEventInfo.CREATOR.createFromParcel(parcel),

        invalidReason = ArrayList<SubscriptionWithInvalidityReasonsNew>().apply {
            // Reason elements were written without flags, so each one is read straight as a full
            // record.
            repeat(parcel.readInt()) {
                add(SubscriptionWithInvalidityReasonsNew.CREATOR.createFromParcel(parcel))
            }
        },
    )


    @JsonClass(generateAdapter = true)
    data class CultureEventInfo(
        val seatNumber: String? = null,

        val row: String? = null,
    ) : Parcelable {

        // Reads seatNumber then row, the same order writeToParcel uses.
        private constructor(parcel: Parcel) : this(
            seatNumber = parcel.readString(),

            row = parcel.readString(),
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
        {

            writeString(seatNumber)

            writeString(row)
        }

        companion object CREATOR : Parcelable.Creator<CultureEventInfo> {

            override fun createFromParcel(parcel: Parcel): CultureEventInfo {
                return CultureEventInfo(parcel)
            }

            override fun newArray(size: Int): Array<CultureEventInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        if (devalSubState != null) {
            writeInt(1)

            writeInt(devalSubState)
        } else {
            writeInt(0)
        }
        writeString(message)

        writeInt(subscriptions.size)

        subscriptions.forEach { sub ->

            if (sub != null) {

                writeInt(1)

                sub.writeToParcel(this, flags)

            } else {

                writeInt(0)
            }

        }

        if (cultureEventInfo != null) {
            writeInt(1)

            cultureEventInfo.writeToParcel(this, flags)

        } else {

            writeInt(0)
        }

        writeInt(invalidReason.size)

        // No presence flag is written here, which matches the non-null element type and the
        // reading loop in the constructor.
        invalidReason.forEach { resSub ->


            resSub.writeToParcel(this, flags)

        }

    }

    companion object CREATOR : Parcelable.Creator<DevaluateSubResultData> {

        override fun createFromParcel(parcel: Parcel): DevaluateSubResultData {
            return DevaluateSubResultData(parcel)
        }

        override fun newArray(size: Int): Array<DevaluateSubResultData?> {
            return arrayOfNulls(size)
        }
    }
}
