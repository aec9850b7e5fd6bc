/*
 * Six scan modes; unlike the sibling enums, toString keeps the uppercase name.
 */
package com.ellavio.admission.di.firebase.enums

enum class ScanTraceMode{ 
    CAMERA, NFC, NFC_CUSTOM, SCANNER, MANUAL, AZTEC
}
