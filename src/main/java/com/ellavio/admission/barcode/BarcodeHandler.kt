package com.ellavio.admission.barcode

/**
 * Interface for processing barcode data.
 */
interface BarcodeHandler {
    /**
     * Processes the barcode data and returns a processed string value.
     */
    fun handle(data: BarcodeData): String
}
