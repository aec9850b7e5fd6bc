/*
 * Reads a scan from an Intent, taking the text from the DATA extra and a numeric code from the
 * type extra. The bytes are re-derived from the text, and a missing DATA extra yields a QR-typed
 * result with null value and bytes.
 */
package com.ellavio.admission.barcode.adapter

import android.content.Intent
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeType
import com.ellavio.admission.barcode.ScannerAdapter
import com.ellavio.admission.barcode.isCodabarBarcode
import java.nio.charset.Charset

class MTAdapter : ScannerAdapter {
    companion object {
        private const val BARCODE_DATA = "DATA"
        private const val BARCODE_TYPE = "type"
        private const val QR = 28
        private const val AZTEC = 45
        private const val CODABAR = 2
        private const val ISO_8859_15 = "ISO-8859-15"
    }

    override fun adaptToFormat(source: Any): BarcodeData {
        val intent = source as Intent

        val barcodeData = intent.getStringExtra(BARCODE_DATA)
        // If the type extra is absent, getIntExtra returns -1, which matches no code and so maps
        // to QR.
        return barcodeData?.let { data ->
            val barcodeType = intent.getIntExtra(BARCODE_TYPE, -1)
            // ISO-8859-15 gives one byte per character here, so the text "AB" becomes the two
            // bytes 0x41 0x42.
            val rawByteArray = data.toByteArray(Charset.forName(ISO_8859_15))

            BarcodeData(
                rawValue = data,
                rawBytes = rawByteArray,
                barcodeType = when (barcodeType) {
                    AZTEC -> BarcodeType.AZTEC
                    CODABAR -> {
                        if (data.isCodabarBarcode()) BarcodeType.CODABAR else BarcodeType.QR
                    }

                    else -> BarcodeType.QR
                }
            )
        } ?: BarcodeData(rawValue = null, rawBytes = null, barcodeType = BarcodeType.QR)
    }
}
