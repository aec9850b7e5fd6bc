/*
 * Holds one subscription record that Gson fills from the JSON keys named in @SerializedName,
 * covering its person, price group, article, cards, extra info and validity counters. The date
 * fields keep the raw JSON value and are turned into Date objects only when read, through
 * DateUtils.getDate. The class is Parcelable, but the parcel carries only a marker int, so an
 * instance rebuilt from a parcel has default values.
 */
package com.ellavio.admission.ui.scan.activity.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ellavio.admission.ui.scan.visitors.model.datamodel.response.Person
import com.ellavio.admission.utils.DateUtils
import com.ellavio.admission.ui.scan.scan_result.model.api.datamodel.response.PriceGroupNew as PriceGroup
import java.util.Date

class Subscription() : Parcelable {

    @SerializedName("id")
    @Expose
    var id: String? = null

    @SerializedName("personId")
    @Expose
    var personId: String? = null

    @SerializedName("person")
    @Expose
    var person: Person? = null

    @SerializedName("priceGroup")
    @Expose
    var priceGroup: PriceGroup? = null

    // Stores the raw value; the getter parses it into a Date
    @SerializedName("creationDate")
    @Expose
    var creationDate: Any? = null
        get() {
            // The field is copied to a local so the null check smart-casts it. A non-null value
            // that is not a String makes the cast throw ClassCastException, and null gives a null
            // Date.
            val value = field
            if (value != null) {
                val str: String = value as String
                return DateUtils.getDate(str)
            }
            return null
        }

    @SerializedName("endDateTime")
    @Expose
    var endDate: Any? = null


    @SerializedName("lastEntryDate")
    @Expose
    var lastEntryDate: String? = null


    /**
     * Gson builds the object through the no-argument constructor, so this stays 0 when the JSON
     * has no remainingDays key. The same holds for remainTurns and the two check flags, which stay
     * false.
     */
    @SerializedName("remainingDays")
    @Expose
    var remainingDays: Long = 0

    @SerializedName("remainingTurns")
    @Expose
    var remainTurns: Long = 0

    @SerializedName("checkPeriod")
    @Expose
    var checkPeriod = false

    @SerializedName("checkNumberOfTurns")
    @Expose
    var checkTurns = false

    @SerializedName("invalidityReasons")
    @Expose
    var invalidityReasons: MutableList<Int> = mutableListOf()

    @SerializedName("extraInfo1")
    @Expose
    var extraInfo1: String? = null

    @SerializedName("extraInfo2")
    @Expose
    var extraInfo2: String? = null

    @SerializedName("extraInfo3")
    @Expose
    var extraInfo3: String? = null

    @SerializedName("article")
    @Expose
    var article: Article? = null

    @SerializedName("personCards")
    @Expose
    var card: List<PersonCard> = ArrayList()

    fun isCheckPeriod(): Boolean {
        return checkPeriod
    }

    fun isCheckTurns(): Boolean {
        return checkTurns
    }

    val endDateFormatted: Date?
        get() {
            // Parses endDate the same way the creationDate getter does, while endDate itself still
            // returns the raw value.
            val value = endDate
            if (value != null) {
                val str: String = value as String
                return DateUtils.getDate(str)
            }
            return null
        }


    @Expose
    @SerializedName("expositionDetails")
    var expositionDetails: ExpositionDetails? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes one int and no field values. createFromParcel must read exactly that int, and it
        // returns a new Subscription with default fields.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subscription> = object : Parcelable.Creator<Subscription> {
            override fun createFromParcel(parcel: Parcel): Subscription {
                parcel.readInt()
                return Subscription()
            }

            override fun newArray(size: Int): Array<Subscription?> {
                return arrayOfNulls(size)
            }
        }
    }
}
