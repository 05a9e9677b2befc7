/*
 * Keeps a WebViewState and WebViewNavigator in step with the callbacks of the web view they are
 * attached to. The WebView composable assigns state and navigator to these clients before it hands
 * them to the view, and the view then calls these methods as pages load. Loading switches on when
 * a page starts. It switches off when the page finishes or the progress reaches 100, whichever
 * comes first.
 */
package com.selrevan.gui.components.webview

import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** WebViewClient that keeps its [WebViewState] and [WebViewNavigator] up to date; subclasses call super. */
open class AccompanistWebViewClient : WebViewClient() {
    internal var state: WebViewState? = null
    internal var navigator: WebViewNavigator? = null

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        state?.isLoading = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        state?.isLoading = false
        state?.lastLoadedUrl = url
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        // Read from the view after each history change, so the composable's back handler is
        // enabled only while the view has a page to go back to.
        navigator?.canGoBack = view?.canGoBack() ?: false
    }
}

/** WebChromeClient that marks its [WebViewState] loaded when the progress reaches 100. */
open class AccompanistWebChromeClient : WebChromeClient() {
    internal var state: WebViewState? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress >= 100) state?.isLoading = false
    }
}
