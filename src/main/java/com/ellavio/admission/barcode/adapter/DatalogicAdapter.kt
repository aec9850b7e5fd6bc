/*
 * Converts a Datalogic DecodeResult into BarcodeData using its text and raw data, mapping the
 * barcode ID to AZTEC or CODABAR and to QR otherwise.
 */
package com.ellavio.admission.barcode.adapter

import com.datalogic.decode.BarcodeID
import com.datalogic.decode.DecodeResult
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeType
import com.ellavio.admission.barcode.ScannerAdapter
import com.ellavio.admission.barcode.isCodabarBarcode

class DatalogicAdapter : ScannerAdapter {
    override fun adaptToFormat(source: Any): BarcodeData {
        val result = source as DecodeResult
        return BarcodeData(
            rawValue = result.text,
            rawBytes = result.rawData,
            barcodeType = when (result.barcodeID) {
                BarcodeID.AZTEC -> BarcodeType.AZTEC
                // A Codabar ID yields CODABAR only when the text passes isCodabarBarcode;
                // otherwise it is treated as QR.
                BarcodeID.CODABAR -> if (result.text.isCodabarBarcode()) BarcodeType.CODABAR else BarcodeType.QR
                else -> BarcodeType.QR
            }
        )
    }
}
