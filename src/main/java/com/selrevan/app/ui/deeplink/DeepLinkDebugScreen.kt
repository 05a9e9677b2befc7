/*
 * Defines what the deep link debug screen exposes: state as a Decompose value, events as a flow
 * and an actions contract with no methods. It also provides a stub implementation.
 */
package com.selrevan.app.ui.deeplink

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface DeepLinkDebugScreen : RootSlotChild {
    val viewState: Value<DeepLinkDebugViewState>
    val events: Flow<DeepLinkDebugEvent>
    val actions: Actions

    interface Actions
}

/**
 * Returns a screen holding the given state, which defaults to INITIAL, with an empty event flow
 * and an actions object that does nothing.
 */
fun DeepLinkDebugScreenStub(
    viewState: DeepLinkDebugViewState = DeepLinkDebugViewState.INITIAL,
): DeepLinkDebugScreen {
    val state = viewState
    return object : DeepLinkDebugScreen {
        override val viewState: Value<DeepLinkDebugViewState> = MutableValue(state)
        override val events: Flow<DeepLinkDebugEvent> = emptyFlow()
        override val actions = object : DeepLinkDebugScreen.Actions {}
    }
}
