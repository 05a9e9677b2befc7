/*
 * Creates a Coil ImageLoader that can decode SVG images, reports each failed image request to
 * Crashlytics and keeps a disk cache under the app cache directory.
 */
package cz.teldedex.sts.util

import android.content.Context
import coil.ComponentRegistry
import coil.EventListener
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.disk.DiskCache
import com.selrevan.core.domain.throwable.CoilRequestException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.io.resolve

fun buildImageLoader(context: Context): ImageLoader {
    return ImageLoader.Builder(context).apply {
        components(ComponentRegistry.Builder().apply {
            add(SvgDecoder.Factory())
        }.build())
        eventListener(object : EventListener {
            override fun onError(request: ImageRequest, result: ErrorResult) {
                // Wraps the Coil throwable in CoilRequestException before recording it, then runs
                // the default listener handling.
                FirebaseCrashlytics.getInstance().recordException(CoilRequestException(result.throwable))
                super.onError(request, result)
            }
        })
        diskCache {
            DiskCache.Builder().apply {
                directory(context.cacheDir.resolve("image_cache"))
                // The cache may grow to 5% of the disk space.
                maxSizePercent(0.05)
            }.build()
        }
    }.build()
}
