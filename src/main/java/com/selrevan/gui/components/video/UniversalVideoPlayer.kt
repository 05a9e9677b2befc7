package com.selrevan.gui.components.video

import android.content.Context
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.design.components.layout.VideoPlayer
import com.selrevan.design.components.layout.VideoType
import com.selrevan.design.theme.StsTheme
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberWebViewState

/**
 * A composable function that renders either a web-based video player using a WebView or a native video player
 * based on the provided parameters.
 *
 * @param modifier The modifier to apply to the player.
 * @param streamUrl The URL of the video stream.
 * @param isWebPlayer A boolean value indicating whether to use a web-based video player (true) or a native one (false).
 */
@Composable
fun UniversalVideoPlayer(
    streamUrl: String?,
    modifier: Modifier = Modifier,
    isWebPlayer: Boolean = false,
) {
    // A null streamUrl renders nothing at all, with neither a player nor a background surface.
    streamUrl?.let {
        if (isWebPlayer) {
            val state = rememberWebViewState(it)
            WebView(
                state = state,
                modifier = modifier,
                factory = { context: Context ->
                    android.webkit.WebView(context).apply {
                        // JavaScript is enabled and the page's own viewport width is honoured,
                        // with zoom controls hidden and disabled.
                        settings.javaScriptEnabled = true
                        settings.useWideViewPort = true
                        settings.builtInZoomControls = false
                        settings.displayZoomControls = false
                    }
                })
        } else {
            // Only the native branch gets a themed Surface, so any area the video leaves uncovered
            // shows the theme background.
            Surface(
                modifier = modifier,
                color = StsTheme.colors.background,
            ) {
                VideoPlayer(
                    type = VideoType.Source(it),
                )
            }
        }
    }
}
