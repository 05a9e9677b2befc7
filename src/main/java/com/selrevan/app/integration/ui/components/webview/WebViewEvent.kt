/*
 * Events the web view model emits: close, scroll to top, go home, or open a deep link along with
 * login status.
 */
package com.selrevan.app.integration.ui.components.webview

import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.Event

sealed class WebViewEvent : Event<WebViewState>() {
    object Close : WebViewEvent()
    object ScrollToTop : WebViewEvent()
    object RedirectToHome : WebViewEvent()
    data class OpenDeepLink(val deepLink: DeepLinks, val isLoggedIn: Boolean) : WebViewEvent()

}
