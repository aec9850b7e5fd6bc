/*
 * Returns the raw text after passing it through cleanBarcode. The text must be non-null, or the !!
 * assertion throws NullPointerException.
 */
package com.ellavio.admission.barcode.handlers

import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeHandler
import com.ellavio.admission.barcode.cleanBarcode

class QRHandler : BarcodeHandler {
    override fun handle(data: BarcodeData): String {
        var barcodeString: String = data.rawValue!!
        barcodeString = barcodeString.cleanBarcode()
        return barcodeString
    }
}
