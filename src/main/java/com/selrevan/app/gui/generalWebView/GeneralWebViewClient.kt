/*
 * Maps WebView navigation and page events to Action values sent through onAction. Before a link
 * loads, shouldOverrideUrlLoading asks handleUrlOverride whether to consume it; HTTP errors become
 * HttpError. When a page finishes, the client reports ticket-list URLs, injects JavaScript
 * listeners and calls WebViewTrackTool.trackUser. The appEventsRegistered flag is cleared in
 * onPageStarted and set in onPageFinished once injection is done.
 */
package com.selrevan.app.gui.generalWebView

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selrevan.gui.components.webview.AccompanistWebViewClient
import cz.teldedex.sts.tool.WebViewTrackTool
import cz.teldedex.sts.ui.ChatView

class GeneralWebViewClient(
    private val onAction: (Action) -> Unit,
) : AccompanistWebViewClient() {
    interface Action {
        object Home : Action
        object OpenTicketList : Action
        data class Redirect(val url: String) : Action
        data class DeepLink(val url: String) : Action
        data class Pdf(val url: String) : Action
        data class Email(val email: String) : Action
        data class HttpError(val request: WebResourceRequest, val error: WebResourceResponse) : Action
    }

    private var appEventsRegistered = false
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        appEventsRegistered = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // For a ChatView the ticket-list URL also goes to its parseUrl with true; the
        // OpenTicketList action on the next line fires for any view type.
        if (view is ChatView && url != null && url.contains("open_ticket_list")) view.parseUrl(
                true, url
        )
        if (url != null && url.contains("open_ticket_list")) onAction(Action.OpenTicketList)
        // Listeners are injected once per page load; the flag is reset when a new page starts.
        if (!appEventsRegistered) {
            // Each event name becomes a window listener that forwards the name and the event's
            // detail to appInterface.postMessage on the page.
            GeneralJSEvent.eventList.forEach { event ->
                view?.evaluateJavascript("javascript:window.addEventListener('$event', data => { appInterface.postMessage('$event',data.detail); });",
                                         null
                )
            }
            // Adds the token-expiry listener script from RefreshTokenJSInterface.
            view?.evaluateJavascript(RefreshTokenJSInterface.REFRESH_TOKEN_JS_EVENT, null)
            appEventsRegistered = true
        }
        if (view != null && url != null) {
            WebViewTrackTool.trackUser(view, url)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString()
        // A null request gives a null URL, which handleUrlOverride reports as unhandled, so the
        // base client decides.
        return if (handleUrlOverride(url)) true
        else super.shouldOverrideUrlLoading(view, request)
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        if (errorResponse != null && request != null) {
            onAction(Action.HttpError(request, errorResponse))
        }
    }

    /**
     * Checks run in order and the first match wins, so a redirect URL that also contains .pdf
     * becomes Redirect, not Pdf; returning true stops the WebView from loading the URL.
     */
    private fun handleUrlOverride(url: String?): Boolean {
        var result = false
        if (url != null) {
            if (url.contains("open_ticket_list")) {
                // The ticket list is opened, but the URL loading is not overridden
                onAction(Action.OpenTicketList)
            } else if (url.contains("https://redirect.sportsbook.example")) {
                onAction(Action.Redirect(url))
                result = true
            } else if (url.contains("form_close") || url.contains("https://content.sportsbook.example/devices/app/userdata/pages/redirect/")) {
                onAction(Action.Home)
                result = true
            } else if (url.contains("pl-sts-betapp")) {
                onAction(Action.DeepLink(url))
                result = true
            } else if (url.contains(".pdf")) {
                onAction(Action.Pdf(url))
                result = true
            } else if (url.contains("mailto:")) {
                onAction(Action.Email(url.substring(7)))
                result = true
            }
        }
        return result
    }
}
