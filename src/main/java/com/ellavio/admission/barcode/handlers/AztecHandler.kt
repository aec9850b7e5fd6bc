/*
 * Encodes the raw bytes as single-line Base64, so three bytes become four characters with no line
 * breaks.
 */
package com.ellavio.admission.barcode.handlers

import android.util.Base64
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeHandler

class AztecHandler : BarcodeHandler {
    override fun handle(data: BarcodeData): String {
        return Base64.encodeToString(data.rawBytes, Base64.NO_WRAP)
    }
}
