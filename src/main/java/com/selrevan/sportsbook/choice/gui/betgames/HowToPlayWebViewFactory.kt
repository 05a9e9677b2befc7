/*
 * Builds the WebView for the how-to-play page, applying the shared settings first and then its own
 * overrides.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import android.content.Context
import android.view.View
import android.webkit.WebView

import com.selrevan.sportsbook.choice.domain.util.applyCommonWebViewSettings

internal object HowToPlayWebViewFactory : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            applyCommonWebViewSettings()
            // Set after the shared settings, so this value wins over whatever they set.
            settings.useWideViewPort = false
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }
}
