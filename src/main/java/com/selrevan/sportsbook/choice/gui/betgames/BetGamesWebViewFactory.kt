/*
 * Builds WebViews for a given Context and applies the shared common settings to each one.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import android.content.Context
import android.webkit.WebView

import com.selrevan.sportsbook.choice.domain.util.applyCommonWebViewSettings

internal object BetGamesWebViewFactory : (Context) -> WebView {
    /**
     * Each call creates a new WebView; the settings are applied before it is returned.
     */
    override fun invoke(it: Context) = WebView(it).apply { applyCommonWebViewSettings() }
}
