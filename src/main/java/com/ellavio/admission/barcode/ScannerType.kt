/*
 * Names each scanner source; toString gives the lower-case name, so CIPHER_LAB prints as
 * "cipher_lab".
 */
package com.ellavio.admission.barcode

enum class ScannerType {
    CAMERA,
    DATALOGIC,
    ZEBRA,
    NEWLAND,
    MT,
    CIPHER_LAB;

    override fun toString(): String {
        return name.lowercase()
    }
}
