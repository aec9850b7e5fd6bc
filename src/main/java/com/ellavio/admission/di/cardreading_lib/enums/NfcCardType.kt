package com.ellavio.admission.di.cardreading_lib.enums

import com.google.gson.annotations.SerializedName

/**
 * Card families of the application configuration's NfcCard entries, by their "Type" value.
 */
enum class NfcCardType {
    @SerializedName("MF_Classic")
    CLASSIC,

    @SerializedName("MF_DESFire")
    DESFIRE,

    @SerializedName("Ultra")
    ULTRALIGHT
}
