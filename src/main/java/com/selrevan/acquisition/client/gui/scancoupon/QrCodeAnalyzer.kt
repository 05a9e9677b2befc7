/*
 * Feeds CameraX analysis frames to an ML Kit scanner that only looks for QR codes, and reports the
 * raw value of the first code found in a frame through the callback. An atomic flag lets just one
 * frame be in the scanner at a time. Each frame is closed once its scan finishes, or at once if it
 * is skipped. stop() releases the scanner.
 */
package com.selrevan.acquisition.client.gui.scancoupon

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class QrCodeAnalyzer(
    private val onQrCodeDetected: (String?) -> Unit
) : ImageAnalysis.Analyzer {
    /**
     * Set by compareAndSet before a scan starts and cleared when that scan completes, whether it
     * succeeded or failed.
     */
    private val processing = AtomicBoolean(false)
    private val scanner: BarcodeScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    /**
     * The callback runs only when a frame yields at least one code, and it may receive null
     * because rawValue can be null. A frame with no media image, or one that arrives while the
     * flag is set, goes straight to the elvis branch and is closed unscanned.
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(image: ImageProxy) {
        // Frames arriving while a previous one is still being processed are dropped
        image.image
            ?.takeIf { processing.compareAndSet(false, true) }
            ?.let { scanner.process(InputImage.fromMediaImage(it, image.imageInfo.rotationDegrees)) }
            ?.addOnSuccessListener { barcodes ->
                barcodes.firstOrNull()?.let { barcode -> onQrCodeDetected(barcode.rawValue) }
            }
            ?.addOnCompleteListener {
                // The frame is closed only after the scan ends because the InputImage wraps this
                // frame's media image.
                image.close()
                processing.set(false)
            }
            ?: image.close()
    }

    /**
     * Errors from closing are logged rather than rethrown.
     */
    fun stop() {
        try {
            scanner.close()
        }
        catch (e: IOException){
            Timber.tag("QrCodeAnalyzer").e("Failed to close barcode scanner!")
        }
    }
}
