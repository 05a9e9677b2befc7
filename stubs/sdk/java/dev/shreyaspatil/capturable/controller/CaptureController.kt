// Stand-in for the capturable library (dev.shreyaspatil, not served here): only the members the app calls.
package dev.shreyaspatil.capturable.controller

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class CaptureController internal constructor() {
    private val _captureRequests = MutableSharedFlow<Bitmap.Config>(extraBufferCapacity = 1)
    internal val captureRequests: SharedFlow<Bitmap.Config> = _captureRequests

    fun capture(config: Bitmap.Config = Bitmap.Config.ARGB_8888) {
        _captureRequests.tryEmit(config)
    }
}

@Composable
fun rememberCaptureController(): CaptureController = remember { CaptureController() }
