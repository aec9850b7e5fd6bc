package com.ellavio.admission.barcode

/**
 * Data class representing a processed barcode result.
 *
 * @param code The processed barcode string value
 * @param scannerType Type of scanner used
 * @param barcodeType Type of barcode detected
 */
data class BarcodeModel(
    val code: String,
    val scannerType: ScannerType,
    val barcodeType: BarcodeType
)
