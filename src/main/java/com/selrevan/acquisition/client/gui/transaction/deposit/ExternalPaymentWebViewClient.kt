/*
 * Intercepts page loads in an external payment WebView. URLs containing ".pds" are blocked. A URL
 * containing the close marker ends the transaction, dismisses the view and is also blocked. All
 * other URLs go through the base client.
 */
package com.selrevan.acquisition.client.gui.transaction.deposit

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selrevan.gui.components.webview.AccompanistWebViewClient

internal class ExternalPaymentWebViewClient(
    private val dismissRequest: () -> Unit,
    private val onTransactionEnd: () -> Unit,
) : AccompanistWebViewClient() {

    companion object {
        private const val CLOSE_EXTERNAL_PAYMENT = "close-external-payment"
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)

        // This check runs first, so a URL containing both ".pds" and the close marker is only
        // blocked and never triggers the two callbacks.
        return if (url.contains(other = ".pds")) {
            true
        } else if (url.contains(other = CLOSE_EXTERNAL_PAYMENT)) {
            onTransactionEnd()
            dismissRequest()
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }
}
