/*
 * Tenant is a JSON-decoded tenant record that can also be handed between Android components as a
 * Parcelable. writeToParcel and createFromParcel share one field order, and both must change
 * together. Every nullable non-string field is written after an int flag, 0 for null and 1 for
 * present. Strings go through writeString and readString with no flag. Licenses and Settings are
 * written inline through their own writeToParcel and createFromParcel.
 */
package com.ellavio.admission.ui.auth.enviso_login.model.datamodel.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The defaults for id (0) and mfaEnabled (false) apply only when the JSON key is missing; an
 * explicit JSON null stays null.
 */
@JsonClass(generateAdapter = true)
data class Tenant(
    @Json(name = "id")
    val id: Int? = 0,
    @Json(name = "licenses")
    val licenses: Licenses?,
    @Json(name = "logoUrl")
    val logoUrl: String?,
    @Json(name = "mfaEnabled")
    val mfaEnabled: Boolean? = false,
    @Json(name = "name")
    val name: String?,
    @Json(name = "profileImage")
    val profileImage: String?,
    @Json(name = "settings")
    val settings: Settings?,
    @Json(name = "tenantKey")
    val tenantKey: String?,
    @Json(name = "tenantType")
    val tenantType: String?
) : Parcelable {

    /**
     * The order here must exactly match the read order in createFromParcel, or every later field
     * is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag: id = 5 writes 1 then 5, while a null id writes only 0.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (licenses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            licenses.writeToParcel(parcel, flags)
        }
        parcel.writeString(logoUrl)
        if (mfaEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, 1 for true and 0 for false, after its presence
            // flag.
            parcel.writeInt(if (mfaEnabled) 1 else 0)
        }
        parcel.writeString(name)
        parcel.writeString(profileImage)
        if (settings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            settings.writeToParcel(parcel, flags)
        }
        parcel.writeString(tenantKey)
        parcel.writeString(tenantType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tenant> {
        /**
         * Reads each presence flag first, then the value only when the flag is nonzero, in the
         * same order as writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Tenant {
            return Tenant(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Licenses.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    Settings.createFromParcel(parcel)
                } else {
                    null
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Tenant?> {
            return arrayOfNulls(size)
        }
    }
}
