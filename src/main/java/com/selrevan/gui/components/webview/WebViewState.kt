package com.selrevan.gui.components.webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** The page a [WebView] composable loads, and whether it is loading now. */
@Stable
class WebViewState(val url: String, val additionalHttpHeaders: Map<String, String> = emptyMap()) {
    var isLoading: Boolean by mutableStateOf(false)
        internal set
    var lastLoadedUrl: String? by mutableStateOf(null)
        internal set
}

@Composable
fun rememberWebViewState(url: String, additionalHttpHeaders: Map<String, String> = emptyMap()): WebViewState =
    remember(url, additionalHttpHeaders) { WebViewState(url, additionalHttpHeaders) }

/** Back navigation (and scrolling to the top) of the web view it is handed to. */
@Stable
class WebViewNavigator {
    internal var webView: WebView? = null
    var canGoBack: Boolean by mutableStateOf(false)
        internal set

    fun navigateBack() {
        webView?.goBack()
    }

    fun scrollToTop() = webView?.scrollTo(0, 0)
}

@Composable
fun rememberWebViewNavigator(): WebViewNavigator = remember { WebViewNavigator() }

/** Runs scripts in the page of the web view it is handed to. */
class JavaScriptHandler {
    internal var webView: WebView? = null

    /** Evaluates [js] in the current page; [callback] gets the script's result. */
    fun evaluateJavascript(js: String, callback: ((String) -> Unit)? = null) {
        webView?.evaluateJavascript(js) { callback?.invoke(it) }
    }
}

@Composable
fun rememberJavaScriptHandler(): JavaScriptHandler = remember { JavaScriptHandler() }
