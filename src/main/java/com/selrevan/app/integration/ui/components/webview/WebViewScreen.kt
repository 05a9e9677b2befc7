/*
 * Defines the contract between the web view UI and its logic: an observable state, a stream of
 * one-off events, and an Actions object for user input. Actions.INITIAL and WebViewScreenStub
 * supply do-nothing versions, so the UI can be built with a fixed state and no events.
 */
package com.selrevan.app.integration.ui.components.webview

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.navigation.chat.ChatNavigationChild
import kotlinx.coroutines.flow.Flow
import com.arkivanov.decompose.value.MutableValue
import kotlinx.coroutines.flow.emptyFlow

interface WebViewScreen : ChatNavigationChild {
    val viewState: Value<WebViewState>
    val events: Flow<WebViewEvent>
    val actions: Actions

    interface Actions {
        fun copyToCoupon(ticketData: String)
        fun onScrollToTop()
        fun onNewType(type: WebViewType)
        fun redirectToHome()
        fun onResetState()
        fun openDeepLink(url: String)
        fun reloadToken()

        companion object {
            // Every method returns Unit immediately, so calls made through INITIAL change nothing.
            val INITIAL =
                object : Actions {
                    override fun copyToCoupon(ticketData: String) = Unit
                    override fun onScrollToTop() = Unit
                    override fun onNewType(type: WebViewType) = Unit
                    override fun redirectToHome() = Unit
                    override fun onResetState() = Unit
                    override fun openDeepLink(url: String) = Unit
                    override fun reloadToken() = Unit
                }
        }
    }
}

/**
 * The state never changes after creation because nothing writes to the MutableValue, and the
 * events flow completes without emitting anything.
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
