/*
 * Feeds Zebra DataWedge intents into a BarcodeProcessor and checks what its listener receives: a
 * decoded model with its type, or a refusal. The assertions expect one entry per call, in call
 * order.
 */
package com.ellavio.admission.barcode

import android.content.Intent
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** What a Zebra DataWedge read becomes: codabar, aztec and QR told apart as barcode/handlers say. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BarcodeHandlerRulesTest {
    /**
     * Listener entries in arrival order: a BarcodeModel on success, the text "not supported"
     * otherwise.
     */
    private val results = mutableListOf<Any>()
    private val processor = BarcodeProcessor().apply {
        setListener(object : BarcodeValidationListener {
            override fun onBarcodeSupported(barcodeModel: BarcodeModel) { results += barcodeModel }
            override fun onBarcodeNotSupported() { results += "not supported" }
        })
    }

    /**
     * Builds the intent with the DataWedge extras. The decode data is added only when bytes are
     * given.
     */
    private fun zebra(text: String?, label: String, bytes: ByteArray? = null) =
        processor.handleScan(ScannerType.ZEBRA, Intent("com.zebra.datacapture1.ACTION").apply {
            putExtra("com.symbol.datawedge.data_string", text)
            putExtra("com.symbol.datawedge.label_type", label)
            if (bytes != null) putExtra("com.symbol.datawedge.decode_data", arrayListOf(bytes))
        })

    @Test
    fun codabarAztecAndQrAreToldApart() {
        zebra("A123456B", "LABEL-TYPE-CODABAR")
        zebra("12-34", "LABEL-TYPE-CODABAR")
        zebra("x", "LABEL-TYPE-AZTEC", byteArrayOf(1, 2, 3))
        zebra(" 12\\00002634\u0000 ", "LABEL-TYPE-QRCODE")
        zebra("", "LABEL-TYPE-QRCODE")
        // The first codabar read comes back without its enclosing letters.
        assertEquals(BarcodeModel("123456", ScannerType.ZEBRA, BarcodeType.CODABAR), results[0])
        // A codabar-labelled read without such letters is reported as QR.
        assertEquals(BarcodeModel("12-34", ScannerType.ZEBRA, BarcodeType.QR), results[1])
        val aztec = results[2] as BarcodeModel
        assertEquals(BarcodeType.AZTEC, aztec.barcodeType)
        // The aztec code is the Base64 of the raw decode bytes, not the data string.
        assertTrue(byteArrayOf(1, 2, 3).contentEquals(Base64.decode(aztec.code, Base64.NO_WRAP)))
        assertEquals(BarcodeModel("1234", ScannerType.ZEBRA, BarcodeType.QR), results[3])
        // An empty QR read is refused.
        assertEquals("not supported", results[4])
    }
}
