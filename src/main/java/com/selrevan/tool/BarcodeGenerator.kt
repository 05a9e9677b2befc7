/*
 * Renders a string as a Code 128 barcode bitmap. ZXing encodes the data into a bit matrix, and
 * each cell is then painted as a black or white pixel. Any exception raised along the way is
 * logged, and the method returns null instead of throwing.
 */
package com.selrevan.tool

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import org.koin.core.component.KoinComponent
import timber.log.Timber
import java.util.Hashtable

class BarcodeGenerator : KoinComponent {
    fun generateBarcodeBitmap(codeData: String?, codeHeight: Int, codeWidth: Int): Bitmap? {
        return try {
            val hintMap = Hashtable<EncodeHintType, Any>()
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.L
            val bitMatrix = Code128Writer().encode(codeData, BarcodeFormat.CODE_128, codeWidth, codeHeight, hintMap)
            // The bitmap takes its size from the matrix, not from the request, so it can come out
            // wider than codeWidth when the data needs more bars.
            val width = bitMatrix.width
            val height = bitMatrix.height
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    // A set matrix cell becomes a black pixel and a clear cell a white one, which
                    // fills the whole bitmap.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (exception: Exception) {
            Timber.e(exception)
            null
        }
    }
}
