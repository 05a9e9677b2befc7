/*
 * Shows a deposit page in a WebView built from the screen's state, plus a full-screen dialog with
 * a second WebView for external payment pages. DepositScreenUi subscribes to the screen's view
 * state and loads the URL once it has content. It adds a JavaScript bridge named "appInterface"
 * that sends collapse, token-refresh and external-link calls from the page to the screen's
 * actions. In the other direction, EventsHandle collects the screen's events and runs their
 * scripts in the page through the same JavaScriptHandler. When the state marks the external dialog
 * open, ExternalDialog loads the external URL and cancels or ends the transaction when it closes.
 */
package com.selrevan.acquisition.client.gui.transaction.deposit

import android.webkit.WebSettings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.gui.transaction.TransactionWebViewClient
import com.selrevan.acquisition.client.ui.deposit.DepositEvent
import com.selrevan.acquisition.client.ui.deposit.DepositScreen
import com.selrevan.core.domain.UiState
import com.selrevan.core.domain.contentOrNull
import com.selrevan.design.components.layout.AnimatedDialog
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.blueGreyMedium
import com.selrevan.gui.R
import com.selrevan.gui.components.webview.JavaScriptHandler
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberJavaScriptHandler
import com.selrevan.gui.components.webview.rememberWebViewNavigator
import com.selrevan.gui.components.webview.rememberWebViewState
import kotlinx.coroutines.flow.Flow

@Composable
fun DepositScreenUi(
    screen: DepositScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    // subscribeAsState recomposes this function each time the screen publishes a new state value.
    val viewState by screen.viewState.subscribeAsState()
    val actions = screen.actions
    val webNavigator = rememberWebViewNavigator()
    // EventsHandle and the WebView share this one handler, so scripts carried by events run in the
    // deposit page.
    val javascriptHandler = rememberJavaScriptHandler()
    val initialUrl = viewState.url.contentOrNull()
    // webState stays null while url has no content, so no WebView is composed until the URL
    // arrives.
    val webState = initialUrl?.let { rememberWebViewState(it) }
    screen.events.EventsHandle(
        javascriptHandler = javascriptHandler,
        actions = actions
    )
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = Color.White
    ) {
        if (webState != null) {
            // The client is built once while this branch stays composed, and deeplinks it
            // intercepts go to actions.onDeeplink.
            val webViewClient = remember { TransactionWebViewClient(actions::onDeeplink) }
            WebView(
                state = webState,
                modifier = modifier
                    .fillMaxSize()
                    .imePadding(),
                captureBackPresses = false,
                navigator = webNavigator,
                jsHandler = javascriptHandler,
                client = webViewClient,
                factory = {
                    android.webkit.WebView(it).apply {
                        // Caching is off, so each load goes to the network. JavaScript must be on
                        // for the page to call the appInterface bridge, and the page also relies
                        // on DOM storage.
                        settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        // Page scripts reach this bridge object under the name appInterface.
                        addJavascriptInterface(
                            DepositJavascriptInterface(
                                onCollapseRequest = onCollapseRequest,
                                refreshJweToken = actions::onRefreshJweToken,
                                onExternalLink = actions::onExternalLink
                            ),
                            "appInterface"
                        )
                    }
                }
            )
        }
        // The dialog is drawn in the same Surface above the deposit WebView, and the state flag
        // alone decides whether it shows.
        if (viewState.isExternalDialogOpen) {
            ExternalDialog(
                onDismissExternalDialog = actions::onDismissExternalDialog,
                onTransactionCancel = actions::onTransactionCancel,
                onTransactionEnd = actions::onTransactionEnd,
                externalUrl = viewState.externalUrl
            )
        }
    }
}

@Composable
private fun ExternalDialog(
    onDismissExternalDialog: () -> Unit,
    onTransactionCancel: () -> Unit,
    onTransactionEnd: () -> Unit,
    externalUrl: UiState<String>
) {
    // AnimatedDialog supplies dismissRequest, and both close paths below call it to close the
    // dialog.
    AnimatedDialog(onDismiss = onDismissExternalDialog) { dismissRequest ->
        val webNavigator = rememberWebViewNavigator()
        // As in the main screen, the inner WebView is skipped while externalUrl has no content,
        // but the close icon still shows.
        val webViewState = externalUrl.contentOrNull()?.let { rememberWebViewState(it) }
        // Back presses and the close icon both use this lambda, so both cancel the transaction
        // before closing. It is rebuilt only when either callback changes.
        val onDismiss = remember(onTransactionCancel, dismissRequest) {
            {
                onTransactionCancel()
                dismissRequest()
            }
        }
        // The WebView is created with captureBackPresses false, so this handler takes the system
        // back press.
        BackHandler(onBack = onDismiss)
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color.White
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                if (webViewState != null) {
                    // The client receives both dismissRequest and onTransactionEnd, so the
                    // external page can close the dialog and end the transaction without the close
                    // icon.
                    val externalPaymentWebViewClient = remember {
                        ExternalPaymentWebViewClient(
                            dismissRequest = dismissRequest,
                            onTransactionEnd = onTransactionEnd
                        )
                    }
                    WebView(
                        state = webViewState,
                        modifier = Modifier
                            .fillMaxSize()
                            .imePadding(),
                        captureBackPresses = false,
                        navigator = webNavigator,
                        client = externalPaymentWebViewClient,
                        factory = {
                            android.webkit.WebView(it).apply {
                                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                                settings.javaScriptEnabled = true
                                settings.domStorageEnabled = true
                            }
                        }
                    )
                }
                // It is declared after the WebView in the Box, so it draws on top in the top-end
                // corner.
                Icon(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "close",
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.TopEnd)
                        .noRippleClickable(onClick = onDismiss),
                    tint = blueGreyMedium
                )
            }
        }
    }
}

@Composable
private fun Flow<DepositEvent>.EventsHandle(
    javascriptHandler: JavaScriptHandler,
    actions: DepositScreen.Actions
) {
    // Collection is keyed on the flow instance. A new flow restarts it, and leaving composition
    // cancels it.
    LaunchedEffect(this) {
        // Events are handled one at a time in arrival order, and each event type is checked on its
        // own.
        collect { event ->
            if (event is DepositEvent.JweTokenRefreshed) {
                // Only the script is run, and its result is ignored.
                javascriptHandler.evaluateJavascript(event.js)
            }
            if (event is DepositEvent.ExternalLink) {
                // Here the value the script returns is passed to onOpenExternalDialog, so the page
                // decides what the dialog receives.
                javascriptHandler.evaluateJavascript(js = event.js) {
                    actions.onOpenExternalDialog(it)
                }
            }
            if (event is DepositEvent.ExternalPayments) {
                // Like token refreshes, this script runs without reading its result.
                javascriptHandler.evaluateJavascript(event.js)
            }
        }
    }
}
