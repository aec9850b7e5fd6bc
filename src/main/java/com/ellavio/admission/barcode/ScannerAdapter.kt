package com.ellavio.admission.barcode

/**
 * Interface for scanner-specific adapters that convert raw scan data to a standard format.
 */
interface ScannerAdapter {
    /**
     * Converts scanner-specific data to standardized BarcodeData.
     */
    fun adaptToFormat(source: Any): BarcodeData
}
