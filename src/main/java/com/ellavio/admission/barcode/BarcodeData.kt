package com.ellavio.admission.barcode

/**
 * Data class representing scanned barcode information.
 *
 * @param rawValue The raw string value of the barcode
 * @param rawBytes Raw bytes of the barcode data, if available
 * @param barcodeType Type of barcode detected
 */
data class BarcodeData(
    val rawValue: String?,
    val rawBytes: ByteArray?,
    val barcodeType: BarcodeType
)
