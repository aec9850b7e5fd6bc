/*
 * Converts an ML Kit Barcode into BarcodeData, copying its text and bytes and mapping its format
 * to AZTEC, CODABAR or QR, with QR used for every other format.
 */
package com.ellavio.admission.barcode.adapter

import com.google.mlkit.vision.barcode.common.Barcode
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeType
import com.ellavio.admission.barcode.ScannerAdapter
import com.ellavio.admission.barcode.isCodabarBarcode

class CameraAdapter : ScannerAdapter {
    override fun adaptToFormat(source: Any): BarcodeData {
        val barcode = source as Barcode
        return BarcodeData(
            rawValue = barcode.rawValue,
            rawBytes = barcode.rawBytes,
            barcodeType = when (barcode.format) {
                Barcode.FORMAT_AZTEC -> BarcodeType.AZTEC
                Barcode.FORMAT_CODABAR -> {
                    // A null rawValue makes the safe call yield null, which is not true, so the
                    // type falls back to QR.
                    if (barcode.rawValue?.isCodabarBarcode() == true) {
                        BarcodeType.CODABAR
                    } else BarcodeType.QR
                }
                else -> BarcodeType.QR
            }
        )
    }
}
