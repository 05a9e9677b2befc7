/*
 * Shows the withdrawal flow as a full-screen web page on a white surface. The screen's view state
 * supplies the URL, and a WebView loads it. The page can close itself by posting a message through
 * a JavaScript bridge that calls onCollapseRequest. The surface stays empty until the URL has
 * content.
 */
package com.selrevan.acquisition.client.gui.transaction.withdrawal

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.gui.transaction.TransactionWebViewClient
import com.selrevan.acquisition.client.ui.withdrawal.WithdrawalScreen
import com.selrevan.core.domain.contentOrNull
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberJavaScriptHandler
import com.selrevan.gui.components.webview.rememberWebViewNavigator
import com.selrevan.gui.components.webview.rememberWebViewState

@Composable
fun WithdrawalScreenUi(screen: WithdrawalScreen, onCollapseRequest: () -> Unit, modifier: Modifier = Modifier) {
    val viewState by screen.viewState.subscribeAsState()
    val navigator = rememberWebViewNavigator()
    val jsBridge = rememberJavaScriptHandler()
    // contentOrNull yields null until the URL has content. Until then no web view state is
    // created, and the WebView is left out of composition.
    val webViewState = viewState.url.contentOrNull()?.let { rememberWebViewState(it) }

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // Nothing is shown until the withdrawal URL is available
        if (webViewState != null) {
            // The factory is remembered per onCollapseRequest, so a newly created WebView gets a
            // bridge holding the current callback. The client is kept across recompositions.
            WebView(
                state = webViewState,
                modifier = modifier.fillMaxSize().imePadding(),
                captureBackPresses = false,
                navigator = navigator,
                jsHandler = jsBridge,
                client = remember { TransactionWebViewClient() },
                factory = remember(onCollapseRequest) {
                    { context: Context ->
                        WebView(context).apply {
                            // With caching off, each load fetches the page again.
                            settings.cacheMode = WebSettings.LOAD_NO_CACHE
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            // The page reaches WithdrawalJavascriptInterface.postMessage through
                            // the global name appInterface. Only the closePaywall and
                            // closePaymentModal messages collapse the screen; other messages are
                            // just logged.
                            addJavascriptInterface(WithdrawalJavascriptInterface(onCollapseRequest = onCollapseRequest), "appInterface")
                        }
                    }
                },
            )
        }
    }
}
