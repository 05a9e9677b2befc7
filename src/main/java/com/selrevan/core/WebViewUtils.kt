/*
 * Groups a WebView extension that applies shared settings with string constants used for redirect
 * URLs, form-close and ticket-list actions, deep links and PDF detection.
 */
package com.selrevan.core

import android.webkit.WebView
import kotlin.jvm.JvmStatic

public object WebViewUtils {

    /**
     * Sets common settings for WebView
     */
    @JvmStatic
    public fun WebView.setWebViewCommonSettings() {
        with(settings) {
            useWideViewPort = true
            loadWithOverviewMode = true
            builtInZoomControls = true
            // Built-in zoom stays enabled while its on-screen buttons are hidden;
            // setSupportZoom(false) further down then turns zoom support off.
            displayZoomControls = false
            databaseEnabled = true
            javaScriptEnabled = true
            // This prefixes the current user agent rather than replacing it, so each call adds one
            // more prefix; two calls give "app-android app-android" followed by the original
            // string.
            userAgentString = "app-android ${userAgentString}"
            domStorageEnabled = true
            setSupportZoom(false)
        }
    }

    public object Constants {
        public const val RETURN_URL: String = "https://content.example/devices/app/userdata/pages/redirect/"
        public const val FORM_CLOSE: String = "form_close"
        public const val OPEN_TICKET_LIST: String = "open_ticket_list"
        public const val DEEP_LINK_BASE: String = "pl-sts-betapp"
        public const val REDIRECT_LINK_URL: String = "https://redirect.example"
        public const val PDF_SUFFIX: String = ".pdf"
    }
}
