/*
 * Turns a scan-result Intent into BarcodeData only when the SCAN_STATE extra equals "ok". Any
 * other status, or a missing SCAN_BARCODE1 extra, gives a QR-typed result with null value and
 * bytes. The numeric SCAN_BARCODE_TYPE code picks the type, and the bytes come from re-encoding
 * the text.
 */
package com.ellavio.admission.barcode.adapter

import android.content.Intent
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeType
import com.ellavio.admission.barcode.ScannerAdapter
import com.ellavio.admission.barcode.isCodabarBarcode
import java.nio.charset.StandardCharsets

class NewlandAdapter : ScannerAdapter {
    companion object {
        private const val QR = 258
        private const val AZTEC = 260
        private const val CODABAR = 16
        private const val SCAN_STATUS = "ok"
    }

    override fun adaptToFormat(source: Any): BarcodeData {
        val intent = source as Intent

        val status = intent.getStringExtra("SCAN_STATE")

        // A null or non-"ok" status skips straight to the empty result at the end of the method.
        if (SCAN_STATUS == status) {
            val barcodeData = intent.getStringExtra("SCAN_BARCODE1")
            return barcodeData?.let { data ->
                val barcodeType = intent.getIntExtra("SCAN_BARCODE_TYPE", -1)
                // ISO-8859-1 maps each character to one byte, so "AB" becomes 0x41 0x42.
                // Characters outside that set are replaced rather than kept.
                val rawByteArray = data.toByteArray(StandardCharsets.ISO_8859_1)

                BarcodeData(
                    rawValue = data,
                    rawBytes = rawByteArray,
                    barcodeType = when (barcodeType) {
                        QR -> BarcodeType.QR
                        AZTEC -> BarcodeType.AZTEC
                        // A Codabar code yields CODABAR only when the text passes
                        // isCodabarBarcode. A missing type extra reads as -1 and ends in the QR
                        // default.
                        CODABAR -> {
                            if (data.isCodabarBarcode()) BarcodeType.CODABAR else BarcodeType.QR
                        }

                        else -> BarcodeType.QR
                    }
                )
            } ?: BarcodeData(rawValue = null, rawBytes = null, barcodeType = BarcodeType.QR)
        }
        return BarcodeData(rawValue = null, rawBytes = null, barcodeType = BarcodeType.QR)
    }
}
