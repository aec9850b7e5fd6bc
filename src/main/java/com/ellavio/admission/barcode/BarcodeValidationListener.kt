/*
 * Callback pair receiving either a processed BarcodeModel or a bare rejection.
 */
package com.ellavio.admission.barcode

interface BarcodeValidationListener {
    fun onBarcodeSupported(barcodeModel: BarcodeModel)
    fun onBarcodeNotSupported()
}
