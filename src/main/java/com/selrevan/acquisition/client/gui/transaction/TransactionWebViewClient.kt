package com.selrevan.acquisition.client.gui.transaction

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selrevan.gui.components.webview.AccompanistWebViewClient

/**
 * Web view client of the deposit and withdrawal pages: the app's own deep links are handed to
 * onDeeplink instead of being loaded.
 */
internal class TransactionWebViewClient(
    private val onDeeplink: (String) -> Unit = {},
) : AccompanistWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
        return when {
            url.startsWith(DEEPLINK_SCHEME) -> {
                onDeeplink(url)
                true
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    private companion object {
        const val DEEPLINK_SCHEME = "pl-sts-betapp"
    }
}
