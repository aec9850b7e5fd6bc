/*
 * Enumerates three barcode symbologies: Aztec, Codabar and QR.
 */
package com.ellavio.admission.barcode

enum class BarcodeType {
    AZTEC,
    CODABAR,
    QR,
}
