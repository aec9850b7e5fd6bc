/*
 * Decodes the raw text with decodeCodabar. A null text or a null decode result throws
 * NullPointerException.
 */
package com.ellavio.admission.barcode.handlers

import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeHandler
import com.ellavio.admission.barcode.decodeCodabar

class CodabarHandler : BarcodeHandler {
    override fun handle(data: BarcodeData): String {
        return decodeCodabar(data.rawValue!!)!!
    }
}
