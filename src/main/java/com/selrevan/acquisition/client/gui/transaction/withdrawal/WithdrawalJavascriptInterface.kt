package com.selrevan.acquisition.client.gui.transaction.withdrawal

import android.webkit.JavascriptInterface
import co.touchlab.kermit.Logger

/**
 * Collection of JavaScript interfaces for the WebView.
 *
 * @param onCollapseRequest Callback to be invoked when the web view requests to collapse.
 * */
internal class WithdrawalJavascriptInterface(
    private val onCollapseRequest: () -> Unit,
) {
    @JavascriptInterface
    fun postMessage(message: String) {
        Logger.i { "post message: $message" }

        // Any message other than the two close commands is only logged.
        if (message == "closePaywall" || message == "closePaymentModal") {
            onCollapseRequest()
        }
    }
}
