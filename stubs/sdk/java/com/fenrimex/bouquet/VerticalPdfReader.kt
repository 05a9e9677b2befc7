// Stand-in for the bouquet Compose PDF reader (not served here): only the members the app calls; pages are drawn with Android's PdfRenderer.
package com.fenrimex.bouquet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL

class VerticalPdfReaderState(
    val resource: ResourceType,
    val isZoomEnable: Boolean = false,
) {
    internal val lazyState = LazyListState()
    internal var pages by mutableStateOf<List<ImageBitmap>>(emptyList())
    var loadPercent by mutableIntStateOf(0)
        internal set
    var isLoaded by mutableStateOf(false)
        internal set
    val pdfPageCount: Int
        get() = pages.size
    val currentPage: Int
        get() = lazyState.firstVisibleItemIndex + 1
    val isScrolling: Boolean
        get() = lazyState.isScrollInProgress
}

/**
 * Plain remember, unlike bouquet's saveable state, so after the activity is recreated the PDF
 * loads again and the list starts at its first page.
 */
@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = false): VerticalPdfReaderState =
    remember(resource, isZoomEnable) { VerticalPdfReaderState(resource, isZoomEnable) }

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    var scale by remember { mutableFloatStateOf(1f) }
    val zoom = rememberTransformableState { zoomChange, _, _ -> scale = (scale * zoomChange).coerceIn(1f, 4f) }
    BoxWithConstraints(modifier) {
        val width = constraints.maxWidth
        LaunchedEffect(state, width) {
            try {
                state.pages = withContext(Dispatchers.IO) { load(context, state, width) }
                state.isLoaded = true
            } catch (e: IOException) {
                // Unlike bouquet, whose state exposes the error, a failure here is only logged and
                // isLoaded stays false; only IOException is caught, so other exceptions escape the
                // effect.
                Log.w("VerticalPDFReader", "Could not load the PDF", e)
            }
        }
        LazyColumn(
            state = state.lazyState,
            modifier = Modifier
                .graphicsLayer(scaleX = scale, scaleY = scale)
                .transformable(zoom, canPan = { false }, enabled = state.isZoomEnable),
        ) {
            items(state.pages) { page ->
                Image(page, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }
        }
    }
}

private fun load(context: Context, state: VerticalPdfReaderState, width: Int): List<ImageBitmap> {
    val file = File.createTempFile("reader", ".pdf", context.cacheDir)
    try {
        val (input, length) = open(context, state.resource)
        input.use {
            file.outputStream().use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                var done = 0L
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    done += read
                    if (length > 0) state.loadPercent = (done * 100 / length).toInt()
                }
            }
        }
        state.loadPercent = 100
        return PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)).use { renderer ->
            List(renderer.pageCount) { index ->
                renderer.openPage(index).use { page ->
                    val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                    bitmap.eraseColor(Color.WHITE)
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    bitmap.asImageBitmap()
                }
            }
        }
    } finally {
        file.delete()
    }
}

private fun open(context: Context, resource: ResourceType): Pair<InputStream, Long> = when (resource) {
    is ResourceType.Remote -> URL(resource.url).openConnection().run {
        resource.headers.forEach { (key, value) -> setRequestProperty(key, value) }
        getInputStream() to contentLengthLong
    }
    is ResourceType.Local ->
        (context.contentResolver.openInputStream(resource.uri) ?: throw IOException("No content at ${resource.uri}")) to -1L
    is ResourceType.Asset -> context.resources.openRawResource(resource.assetId) to -1L
    is ResourceType.Base64 -> Base64.decode(resource.file, Base64.DEFAULT).inputStream() to -1L
}
