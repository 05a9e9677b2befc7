/*
 * Shared view model over web view state and events that also implements the screen's actions.
 */
package com.selrevan.app.integration.ui.components.webview

import com.selrevan.core.ui.architecture.SharedViewModel

abstract class WebViewModel : SharedViewModel<WebViewState, WebViewEvent>(),
    WebViewScreen.Actions
