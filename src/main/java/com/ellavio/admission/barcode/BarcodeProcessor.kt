/*
 * Turns a raw scan from any supported scanner into a BarcodeModel and reports it to a listener.
 * handleScan picks an adapter by scanner type to normalize the source into BarcodeData, checks the
 * field that barcode type depends on, then passes the data to a per-type handler. Adapters and
 * handlers are created fresh for each scan, so the listener is the only state kept between calls,
 * and it must be set first for results to be delivered. Any exception along the way ends as
 * onBarcodeNotSupported.
 */
package com.ellavio.admission.barcode

import android.util.Log
import com.ellavio.admission.barcode.adapter.CameraAdapter
import com.ellavio.admission.barcode.adapter.CipherLabAdapter
import com.ellavio.admission.barcode.adapter.DatalogicAdapter
import com.ellavio.admission.barcode.adapter.MTAdapter
import com.ellavio.admission.barcode.adapter.NewlandAdapter
import com.ellavio.admission.barcode.adapter.ZebraAdapter
import com.ellavio.admission.barcode.handlers.AztecHandler
import com.ellavio.admission.barcode.handlers.CodabarHandler
import com.ellavio.admission.barcode.handlers.QRHandler
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Processes barcode scans from different scanner types and routes them to appropriate handlers.
 */
@Singleton
class BarcodeProcessor @Inject constructor() {
    private var listener: BarcodeValidationListener? = null

    /**
     * Sets the listener for barcode validation results.
     */
    fun setListener(listener: BarcodeValidationListener?) {
        // get() is called at once, so the field holds the listener itself until it is replaced or
        // cleared with null.
        this.listener = WeakReference(listener).get()
    }

    /**
     * Handles a barcode scan result from any supported scanner type.
     *
     * @param scannerType Type of scanner that produced the result
     * @param source Raw scan result data
     */
    fun handleScan(scannerType: ScannerType, source: Any) {
        try {
            val adapter = when (scannerType) {
                ScannerType.CAMERA -> CameraAdapter()
                ScannerType.DATALOGIC -> DatalogicAdapter()
                ScannerType.ZEBRA -> ZebraAdapter()
                ScannerType.NEWLAND -> NewlandAdapter()
                ScannerType.MT -> MTAdapter()
                ScannerType.CIPHER_LAB -> CipherLabAdapter()
            }
            val normalizedData = adapter.adaptToFormat(source)

            // QR and Codabar need a non-empty rawValue, while Aztec only needs non-null rawBytes.
            // For example, a QR scan whose rawValue is "" fails require, and the resulting
            // IllegalArgumentException is caught below.
            val handler = when (normalizedData.barcodeType) {
                BarcodeType.QR -> {
                    require(normalizedData.rawValue.isNullOrEmpty().not()) {
                        getInvalidError(normalizedData.barcodeType).toString()
                    }
                    QRHandler()
                }
                BarcodeType.CODABAR -> {
                    require(normalizedData.rawValue.isNullOrEmpty().not()) {
                        getInvalidError(normalizedData.barcodeType).toString()
                    }
                    CodabarHandler()
                }
                BarcodeType.AZTEC -> {
                    require(normalizedData.rawBytes != null) {
                        getInvalidError(normalizedData.barcodeType).toString()
                    }
                    AztecHandler()
                }
            }

            val processedCode = handler.handle(normalizedData)
            Log.d(
                "BarcodeProcessor",
                "Barcode raw:\n${normalizedData.rawValue}\n\nBarcode processed:\n$processedCode\n\nBarcode type: ${normalizedData.barcodeType}\nScanner Type: $scannerType\n"
            )

            val builder = BarcodeModel(
                code = processedCode,
                scannerType = scannerType,
                barcodeType = normalizedData.barcodeType
            )
            // With no listener set, the processed result is silently dropped.
            listener?.onBarcodeSupported(builder)

        } catch (e: Exception) {
            // Adapter, require and handler failures all land here, so the listener only learns
            // that the scan was rejected, not why.
            e.printStackTrace()
            listener?.onBarcodeNotSupported()
        }
    }

    private fun getInvalidError(barcodeType: BarcodeType): String {
        return "Invalid barcode data for type $barcodeType"
    }
}
