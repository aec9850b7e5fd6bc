package com.ellavio.admission.di.cardreading_lib.enums

import com.google.gson.annotations.SerializedName

/**
 * Card families of the application configuration's NfcCard entries, by their "Type" value.
 */
enum class NfcCardType(val label: String) {
    @SerializedName("MF_Classic")
    CLASSIC("MF_Classic"),

    @SerializedName("MF_DESFire")
    DESFIRE("MF_DESFire"),

    @SerializedName("Ultra")
    ULTRALIGHT("Ultra")
}
