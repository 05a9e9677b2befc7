/*
 * Receives string messages from page JavaScript through postMessage, turns known event ids into
 * GeneralJSEvent objects and passes them to the onJSEvent callback.
 */
package com.selrevan.app.gui.generalWebView

import android.webkit.JavascriptInterface

class GeneralJavascriptInterface(private val onJSEvent: (GeneralJSEvent) -> Unit) {

    companion object {
        const val INTERFACE_ID = "appInterface"
    }

    @JavascriptInterface
    fun postMessage(
        event: String?,
        message: String?,
    ) {
        // Unknown or null event ids, and known ids with a null message, are dropped without
        // invoking onJSEvent.
        when (event) {
            GeneralJSEvent.OPEN_MAP_ID -> {
                message?.let { onJSEvent(GeneralJSEvent.OpenMap(it)) }
            }
            GeneralJSEvent.COPY_TO_COUPON_ID -> {
                message?.let { onJSEvent(GeneralJSEvent.CopyToCoupon(it)) }
            }
        }
    }
}
