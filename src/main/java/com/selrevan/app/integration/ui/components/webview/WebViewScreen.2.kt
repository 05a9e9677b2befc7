package com.selrevan.app.integration.ui.components.webview

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Returns a screen whose state stays fixed at the given value and whose events flow emits nothing.
 */
fun WebViewScreenStub(
    state: WebViewState = WebViewState.INITIAL
): WebViewScreen {
    return object : WebViewScreen {
        override val viewState: Value<WebViewState> = MutableValue(state)
        override val events: Flow<WebViewEvent> = emptyFlow()
        override val actions: WebViewScreen.Actions = WebViewScreen.Actions.INITIAL
    }
}
