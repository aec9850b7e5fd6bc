/*
 * Turns a scanner broadcast Intent into BarcodeData: the text comes from the Decoder_Data extra,
 * the bytes from Decoder_DataArray and the symbology name from Decoder_CodeType.
 */
package com.ellavio.admission.barcode.adapter

import android.content.Intent
import com.ellavio.admission.barcode.BarcodeData
import com.ellavio.admission.barcode.BarcodeType
import com.ellavio.admission.barcode.ScannerAdapter
import com.ellavio.admission.barcode.isCodabarBarcode

/**
 * Reads the EltaLia (cipher lab) reader service's PASS_DATA_2_APP broadcast.
 */
class CipherLabAdapter : ScannerAdapter {
    companion object {
        private const val DATA = "Decoder_Data"
        private const val DATA_ARRAY = "Decoder_DataArray"
        private const val CODE_TYPE = "Decoder_CodeType"
        private const val AZTEC = "Aztec"
        private const val CODABAR = "Codabar"
    }

    override fun adaptToFormat(source: Any): BarcodeData {
        // A source that is not an Intent throws ClassCastException here.
        val intent = source as Intent

        val barcodeData = intent.getStringExtra(DATA)
        // Without the text extra, the result has no value, no bytes and type QR. With the text but
        // no byte extra, the bytes are the text's ISO-8859-1 encoding, one byte per character.
        return barcodeData?.let { data ->
            BarcodeData(
                rawValue = data,
                rawBytes = intent.getByteArrayExtra(DATA_ARRAY) ?: data.toByteArray(Charsets.ISO_8859_1),
                barcodeType = when (intent.getStringExtra(CODE_TYPE)) {
                    AZTEC -> BarcodeType.AZTEC
                    // A Codabar report is kept only if the text passes isCodabarBarcode; otherwise
                    // it falls back to QR, like any unknown type.
                    CODABAR -> if (data.isCodabarBarcode()) BarcodeType.CODABAR else BarcodeType.QR
                    else -> BarcodeType.QR
                }
            )
        } ?: BarcodeData(rawValue = null, rawBytes = null, barcodeType = BarcodeType.QR)
    }
}
