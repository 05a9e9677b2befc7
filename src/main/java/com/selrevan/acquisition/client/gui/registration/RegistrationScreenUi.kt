/*
 * Shows a registration web page in a WebView driven by the screen's view state, with a full-screen
 * spinner over it while the URL or the page is loading. Page callbacks from a
 * RegistrationWebViewClient go to the screen's actions, and downloads go to a FileDownloader. When
 * Google Play services are present, a side effect passes EvaluateJavascript events from the screen
 * into the page. It also listens for SMS Retriever broadcasts and sends each received message back
 * to the screen.
 */
package com.selrevan.acquisition.client.gui.registration

import android.content.Context
import android.content.IntentFilter
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.ui.registration.RegistrationEvent
import com.selrevan.acquisition.client.ui.registration.RegistrationScreen
import com.selrevan.core.domain.StateLoading
import com.selrevan.core.domain.contentOrNull
import com.selrevan.core.file.FileDownloader
import com.selrevan.gui.components.webview.JavaScriptHandler
import com.selrevan.gui.components.webview.WebView
import com.selrevan.gui.components.webview.rememberJavaScriptHandler
import com.selrevan.gui.components.webview.rememberWebViewNavigator
import com.selrevan.gui.components.webview.rememberWebViewState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.flow.Flow

@Composable
fun RegistrationScreenUi(screen: RegistrationScreen, modifier: Modifier = Modifier) {
    val viewState by screen.viewState.subscribeAsState()
    val actions = screen.actions
    val navigator = rememberWebViewNavigator()
    val handler = rememberJavaScriptHandler()
    val url = viewState.url.contentOrNull()
    // The state stays null until the URL has content, so no WebView is composed while the URL is
    // loading or absent.
    val state = url?.let { rememberWebViewState(it.value, it.headers) }

    // This runs on every composition, before the surface is drawn. Without Play services it
    // returns at once, so neither JavaScript events nor SMS are handled.
    SmsHandle(LocalContext.current, screen.events, actions::onSmsReceive, handler)

    Surface(modifier = modifier.systemBarsPadding(), color = Color.Black) {
        state?.run {
            WebView(
                this,
                Modifier
                    .fillMaxSize()
                    .imePadding(),
                navigator = navigator,
                jsHandler = handler,
                client = remember {
                    // remember has no keys, so the client keeps the action references captured on
                    // the first composition.
                    RegistrationWebViewClient(
                        actions::onOpenLogin,
                        actions::onClose,
                        actions::onPerformLogin,
                        actions::onStoreSession,
                    )
                },
                factory = {
                    WebView(it).apply {
                        setDefaultSettings()
                        setDownloadListener { url, _, _, _, _ -> FileDownloader(url).start() }
                        // All web storage for the app is cleared each time the factory builds a
                        // new WebView, so earlier page data is not reused.
                        WebStorage.getInstance().deleteAllData()
                    }
                },
            )
        }
        // The spinner shows while the view-state URL is StateLoading or the page itself is still
        // loading. Its black full-size box covers the WebView.
        if (viewState.url is StateLoading || state?.isLoading == true) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
                contentAlignment = Alignment.TopStart,
            ) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.Center),
                )
            }
        }
    }
}

/**
 * Enables JavaScript, DOM storage and database storage, and fits the page to the screen width.
 * Pinch zoom is allowed, but the on-screen zoom buttons are hidden.
 */
internal fun WebView.setDefaultSettings() {
    settings.run {
        javaScriptEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
        builtInZoomControls = true
        displayZoomControls = false
        databaseEnabled = true
        domStorageEnabled = true
    }
}

@Composable
private fun SmsHandle(
    context: Context,
    flow: Flow<RegistrationEvent>,
    onSmsReceive: (String) -> Unit,
    handler: JavaScriptHandler,
) {
    // Returning before any effect is created means no receiver is registered and the retriever is
    // never started.
    if (GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context) != ConnectionResult.SUCCESS
    ) return

    // Keyed on the flow, so collection restarts if a different flow is passed. Events other than
    // EvaluateJavascript are ignored.
    LaunchedEffect(flow) {
        flow.collect {
            when (it) {
                is RegistrationEvent.EvaluateJavascript -> handler.evaluateJavascript(it.js)
                else -> {}
            }
        }
    }
    // Remembering the receiver keeps the registered instance the same as the one unregistered in
    // onDispose.
    val receiver = remember { SMSReceiver(onSmsReceive) }

    DisposableEffect(Unit) {
        // Requiring SEND_PERMISSION limits delivery to senders that hold that permission.
        context.registerReceiver(
            receiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null
        )

        val client = SmsRetriever.getClient(context)
        // Retrieved messages then arrive as SMS_RETRIEVED_ACTION broadcasts to the receiver
        // registered above.
        client.startSmsRetriever()

        // Unregisters when SmsHandle leaves composition, pairing with the single registration made
        // by this Unit-keyed effect.
        onDispose {
            context.unregisterReceiver(receiver)
        }
    }
}
