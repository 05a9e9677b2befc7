// Stand-in for the capturable library (dev.shreyaspatil, not served here): only the members the app calls.
package dev.shreyaspatil.capturable

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import dev.shreyaspatil.capturable.controller.CaptureController

/** The content lives in a view of its own; each capture draws that view into a new bitmap when asked (no frame drawn before is needed). */
@Composable
fun Capturable(
    controller: CaptureController,
    modifier: Modifier = Modifier,
    onCaptured: (ImageBitmap?, Throwable?) -> Unit,
    content: @Composable () -> Unit,
) {
    val parent = rememberCompositionContext()
    val context = LocalContext.current
    val view = remember { ComposeView(context).apply { setParentCompositionContext(parent) } }
    val currentOnCaptured by rememberUpdatedState(onCaptured)
    val currentContent by rememberUpdatedState(content)
    LaunchedEffect(controller) {
        controller.captureRequests.collect { config ->
            runCatching {
                Bitmap.createBitmap(view.width, view.height, config).also { view.draw(Canvas(it)) }.asImageBitmap()
            }
                .onSuccess { currentOnCaptured(it, null) }
                .onFailure { currentOnCaptured(null, it) }
        }
    }
    AndroidView(factory = { view.apply { setContent { currentContent() } } }, modifier = modifier)
}
