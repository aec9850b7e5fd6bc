/*
 * Builds BarcodeData from a scan Intent. The text comes from the data_string extra, the type from
 * the label_type string, and the raw bytes from the first entry of the decode_data list. With no
 * data string, the result is QR-typed with null value and bytes.
 */
package com.ellavio.admission.barcode.adapter

import android.content.Intent
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeType
import com.ellavio.admission.barcode.ScannerAdapter
import com.ellavio.admission.barcode.isCodabarBarcode

class ZebraAdapter : ScannerAdapter {
    companion object {
        private const val QR = "LABEL-TYPE-QRCODE"
        private const val AZTEC = "LABEL-TYPE-AZTEC"
        private const val CODABAR = "LABEL-TYPE-CODABAR"
    }

    override fun adaptToFormat(source: Any): BarcodeData {
        val intent = source as Intent

        val barcodeData = intent.getStringExtra("com.symbol.datawedge.data_string")
        // The return inside let leaves adaptToFormat directly, so the elvis fallback runs only
        // when the data string is null.
        return barcodeData?.let { notNullableBarcodeData ->
            val barcodeType = intent.getStringExtra("com.symbol.datawedge.label_type")
            // The decode data extra actually holds byte arrays, not strings
            val barcodeDataByteArray = intent.getStringArrayListExtra("com.symbol.datawedge.decode_data") as List<*>?

            return BarcodeData(
                rawValue = notNullableBarcodeData,
                rawBytes = barcodeDataByteArray?.get(0) as ByteArray?,
                barcodeType = when (barcodeType) {
                    // The label type is a string here, so a missing extra is null and falls
                    // through to the QR default.
                    QR -> BarcodeType.QR
                    AZTEC -> BarcodeType.AZTEC
                    CODABAR -> {
                        if (notNullableBarcodeData.isCodabarBarcode()) BarcodeType.CODABAR else BarcodeType.QR
                    }

                    else -> BarcodeType.QR
                }
            )
        } ?: BarcodeData(rawValue = null, rawBytes = null, barcodeType = BarcodeType.QR)
    }
}
