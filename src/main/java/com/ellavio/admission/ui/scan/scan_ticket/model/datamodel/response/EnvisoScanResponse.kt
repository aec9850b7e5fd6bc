package com.ellavio.admission.ui.scan.scan_ticket.model.datamodel.response

import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class EnvisoScanResponse(
    /**
     * true if the access was granted, false otherwise.
     */
    @Json(name = "accessGranted")
    val accessGranted: Boolean = false,

    /**
     * if not null and accessGranted is false, this will contain the fail message.
     */
    @Json(name = "accessDeniedReason")
    val accessDeniedReason: String? = null,


    /**
     * name of the ticket owner
     */
    @Json(name = "name")
    val name: String? = null,

    /**
     * name of the sold product
     */
    @Json(name = "productName")
    val productName: String? = null,

    /**
     * Holder's name.
     */
    @Json(name = "holderName")
    val holderName: String? = null,

    /**
     * Optional key of the holder's picture.
     */
    @Json(name = "holderPictureKey")
    val holderPictureKey: String? = null,

    ) : Parcelable {

    /**
     * The int must be read before the strings, following writeToParcel's order. Only 1 reads as
     * true, so any other int gives false.
     */
    private constructor(parcel: Parcel) : this(

        accessGranted = parcel.readInt() == 1,
        accessDeniedReason = parcel.readString(),
        name = parcel.readString(),
        productName = parcel.readString(),
        holderName = parcel.readString(),
        holderPictureKey = parcel.readString(),
    )

    override fun describeContents() = 0

    /**
     * Six values are written in fixed order: the boolean as 1 or 0, then five strings. writeString
     * accepts null, so no extra flags are needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest)
    {
        writeInt(if (accessGranted) 1 else 0)
        writeString(accessDeniedReason)
        writeString(name)
        writeString(productName)
        writeString(holderName)
        writeString(holderPictureKey)
    }

    companion object CREATOR : Parcelable.Creator<EnvisoScanResponse> {

        override fun createFromParcel(parcel: Parcel): EnvisoScanResponse {
            return EnvisoScanResponse(parcel)
        }

        override fun newArray(size: Int): Array<EnvisoScanResponse?> {
            return arrayOfNulls(size)
        }
    }

}
