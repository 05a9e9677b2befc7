/*
 * Bridges video sound events from WebView JavaScript to Kotlin: each call is logged, converted
 * into a VideoEvent and handed to the listener.
 */
package com.selrevan.gui.webview

import android.webkit.JavascriptInterface
import timber.log.Timber

/**
 * The listener is a var, so it can be set after construction; the default ignores events.
 */
class WebViewVideoEventsWebAppInterface(
    var listener: (VideoEvent) -> Unit = {}
) {

    data class VideoEvent(
        val name: VideoEventName,
        val src: String = "",
        val paused: Boolean = false,
        val muted: Boolean = false,
        val volume: Float = 0F
    )

    enum class VideoEventName {
        PAUSED, MUTED, VOLUME
    }

    @JavascriptInterface
    fun onVideoSoundEvent(
        eventNameStr: String,
        src: String,
        paused: Boolean,
        muted: Boolean,
        volume: Float
    ) {
        Timber.tag("WebViewVideoEvents")
            .i("onVideoSoundEvent, eventNameStr: $eventNameStr, src: $src, paused: $paused, muted: $muted, volume: $volume")
        // valueOf needs an exact constant name, such as "MUTED"; any other string throws before
        // the listener runs.
        listener.invoke(
            VideoEvent(
                name = VideoEventName.valueOf(eventNameStr),
                src = src,
                paused = paused,
                muted = muted,
                volume = volume
            )
        )
    }

}
