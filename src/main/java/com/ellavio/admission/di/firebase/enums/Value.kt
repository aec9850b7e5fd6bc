/*
 * Enum constants whose toString gives the lowercase name, so MIFARE_DESFIRE prints as
 * "mifare_desfire".
 */
package com.ellavio.admission.di.firebase.enums

import java.util.Locale

enum class Value {
    ENVISO,
    RECREATEX,
    SUCCESS,
    FAILURE,
    ON,
    OFF,
    MIFARE_CLASSIC,
    MIFARE_DESFIRE,
    MIFARE_ULTRALIGHT;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
