package com.ellavio.admission.googlevision

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.ellavio.admission.utils.ScanTimer

/**
 * Barcode Scanner Feature
 * ML KIT BARCODE ANALYZER CLASS
 * This class is responsible for analyzing the barcode of an image using ML Kit framework
 *
 * @param listener A function that is called when a barcode is detected.
 *                 This function takes a [Barcode] object as its parameter.
 */
class MLKitBarcodeAnalyzer(
    private val listener: (Barcode) -> Unit
) : ImageAnalysis.Analyzer {

    companion object {
        private const val TAG = "ML_KIT_TEST"
    }

    /**
     * Blocks a new ML Kit job from starting while one is still running.
     */
    private var isScanning = false

    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        // Frames that arrive while busy or without an image are closed at once so the camera keeps
        // streaming.
        if (mediaImage != null && !isScanning) {
            isScanning = true
            ScanTimer.startTimer()
            val inputImage =
                InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
            val scanner = BarcodeScanning.getClient()
            scanner.process(inputImage)
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // Only the first detected barcode reaches the listener; others in the
                        // frame are dropped.
                        val barcode = task.result.firstOrNull()
                        barcode?.let { listener.invoke(it) }
                    }
                    // Also cleared on failure, so scanning resumes after an error.
                    isScanning = false

                    // Close the image proxy to release resources and allow the camera
                    // to continue with the next frame.
                    imageProxy.close()
                    scanner.close()
                }
        } else {
            imageProxy.close()
        }
    }
}
