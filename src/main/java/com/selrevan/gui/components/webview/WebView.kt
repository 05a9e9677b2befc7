package com.selrevan.gui.components.webview

import android.content.Context
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * An Android WebView that loads [state]'s URL (again whenever a new state comes), reports loading
 * through [state], goes back in its history on a back press when [captureBackPresses] is set, and
 * lets [navigator] and [jsHandler] act on it. [factory] builds the view (a plain WebView by
 * default); [onUpdate] runs on each update.
 */
@Composable
fun WebView(
    state: WebViewState,
    modifier: Modifier = Modifier,
    captureBackPresses: Boolean = true,
    navigator: WebViewNavigator = rememberWebViewNavigator(),
    jsHandler: JavaScriptHandler? = null,
    client: AccompanistWebViewClient = remember { AccompanistWebViewClient() },
    chromeClient: AccompanistWebChromeClient = remember { AccompanistWebChromeClient() },
    onUpdate: (WebView) -> Unit = {},
    factory: ((Context) -> WebView)? = null,
) {
    BackHandler(captureBackPresses && navigator.canGoBack) { navigator.navigateBack() }
    client.state = state
    client.navigator = navigator
    chromeClient.state = state
    val loaded = remember { arrayOfNulls<WebViewState>(1) }
    AndroidView(
        factory = { context ->
            (factory?.invoke(context) ?: WebView(context)).also {
                it.webViewClient = client
                it.webChromeClient = chromeClient
            }
        },
        modifier = modifier,
        update = { view ->
            navigator.webView = view
            jsHandler?.webView = view
            if (loaded[0] !== state) {
                loaded[0] = state
                view.loadUrl(state.url, state.additionalHttpHeaders)
            }
            onUpdate(view)
        },
    )
}
