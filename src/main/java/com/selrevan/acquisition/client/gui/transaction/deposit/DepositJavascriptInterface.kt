package com.selrevan.acquisition.client.gui.transaction.deposit

import android.webkit.JavascriptInterface
import co.touchlab.kermit.Logger

/**
 * Collection of JavaScript interfaces for the WebView.
 *
 * @param onCollapseRequest Callback to be invoked when the web view requests to collapse.
 * @param refreshJweToken Callback to be invoked when the web view requests a new JWE token.
 * @param onExternalLink Callback to be invoked when the web view requests to open an external link.
 * */
internal class DepositJavascriptInterface(
    private val onCollapseRequest: () -> Unit,
    private val refreshJweToken: () -> Unit,
    private val onExternalLink: () -> Unit,
) {
    /**
     * Only methods with this annotation can be called from page script; the page passes plain
     * string commands.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.i { "post message: $message" }

        // Matching is exact and case-sensitive. Any other message is only logged and otherwise
        // ignored.
        when (message) {
            "closePaywall",
            "closePaymentModal",
            -> onCollapseRequest()

            "startPaymentsWithLink" -> onExternalLink()

            "refreshClientToken" -> {
                refreshJweToken()
            }
        }
    }
}
