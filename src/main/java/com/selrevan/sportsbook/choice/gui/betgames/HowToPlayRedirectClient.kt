/*
 * Web view client that hands navigation away from the starting URL to a callback instead of
 * loading it.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import android.webkit.WebResourceRequest
import android.webkit.WebView

import com.selrevan.gui.components.webview.AccompanistWebViewClient

class HowToPlayRedirectClient(
    private val url: String,
    private val onRedirect: (String) -> Unit,
) : AccompanistWebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val redirectUrl = request?.url?.toString()
        // Returning true cancels the load in the web view; a null or unchanged URL goes to the
        // default handling.
        return if (redirectUrl != null && redirectUrl != url) {
            onRedirect(redirectUrl)
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
