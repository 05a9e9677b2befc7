/*
 * Shows a page in a WebView that takes the column's remaining height and hands any other address
 * the page tries to open to the caller instead of loading it. The custom client checks each
 * navigation request, and only a request for exactly the starting url stays inside the view.
 */
package com.selrevan.sportsbook.choice.gui.betgames

import android.webkit.WebResourceRequest
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.selrevan.gui.components.webview.AccompanistWebViewClient
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberWebViewState

@Composable
private fun ColumnScope.HowToPlayWebViewContent(
    url: String,
    onRedirect: (url: String) -> Unit,
) {
    val state = rememberWebViewState(url = url)
    WebView(
        state = state,
        modifier = Modifier.Companion.weight(1f),
        client = object : AccompanistWebViewClient() {
            // Navigation away from the how-to-play page is handed to the caller.
            override fun shouldOverrideUrlLoading(
                view: android.webkit.WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // A request without a url returns false, so the WebView loads it as it normally
                // would.
                val target = request?.url?.toString() ?: return false
                // The match is exact, so the same page with an extra query or trailing slash
                // counts as a redirect.
                if (target == url) return false
                onRedirect(target)
                // Returning true stops the WebView from loading the target, so the current page
                // stays shown.
                return true
            }
        },
        factory = HowToPlayWebViewFactory,
    )
}
