package com.selrevan.sportsbook.choice.domain.util

import android.webkit.WebView

/**
 * Settings the BetGames pages (results, chat, how to play) need: scripts and DOM storage on, the
 * page fitted to the view width, zoom gestures without the on-screen buttons.
 */
fun WebView.applyCommonWebViewSettings() {
    settings.run {
        javaScriptEnabled = true
        domStorageEnabled = true
        databaseEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        builtInZoomControls = true
        displayZoomControls = false
    }
}
