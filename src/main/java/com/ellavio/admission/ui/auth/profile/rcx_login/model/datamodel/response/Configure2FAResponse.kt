/*
 * Models a two-factor setup response as three nested data classes. Every field is nullable but
 * defaults to an empty object or an empty string. Only the innermost TwoFASetupCode is Parcelable,
 * and it writes and reads its four strings in one fixed order so it can cross Android component
 * boundaries.
 */
package com.ellavio.admission.ui.auth.profile.rcx_login.model.datamodel.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcel
import android.os.Parcelable

@JsonClass(generateAdapter = true)
data class Configure2FAResponse(
    @Json(name = "result") val result: Result? = Result()
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        @Json(name = "twoFASetupCode")
        val twoFASetupCode: TwoFASetupCode? = TwoFASetupCode()
    ) {
        @JsonClass(generateAdapter = true)
        data class TwoFASetupCode(
            @Json(name = "account")
            val account: String? = "",
            @Json(name = "manualEntryKey")
            val manualEntryKey: String? = "",
            @Json(name = "qrCodeSetupImageUrl")
            val qrCodeSetupImageUrl: String? = "",
            @Json(name = "uniqueKey")
            val uniqueKey: String? = ""
        ) : Parcelable {

            /**
             * The write order here must match the read order in createFromParcel, because parcels
             * carry no field names; reordering either side silently swaps values.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(account)
                parcel.writeString(manualEntryKey)
                parcel.writeString(qrCodeSetupImageUrl)
                parcel.writeString(uniqueKey)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<TwoFASetupCode> {
                override fun createFromParcel(parcel: Parcel): TwoFASetupCode {
                    // readString returns a nullable String, so a null written by writeToParcel
                    // comes back as null here and not as the default empty string.
                    return TwoFASetupCode(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<TwoFASetupCode?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
