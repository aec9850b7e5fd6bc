/*
 * Six RCX_ and three ENVISO_ trace names; toString lowercases them, e.g. "rcx_nfc_custom".
 */
package com.ellavio.admission.di.firebase.enums

enum class TraceName {
    RCX_CAMERA,
    RCX_NFC,
    RCX_NFC_CUSTOM,
    RCX_SCANNER,
    RCX_MANUAL,
    RCX_AZTEC,

    ENVISO_CAMERA,
    ENVISO_SCANNER,
    ENVISO_MANUAL;

    override fun toString(): String = name.lowercase()
}
