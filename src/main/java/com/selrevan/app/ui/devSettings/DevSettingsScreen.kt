/*
 * Defines the dev settings screen contract as a state value, an event flow and a set of actions.
 * It also provides an inert stub implementation.
 */
package com.selrevan.app.ui.devSettings

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.DevSettingsNavigationChild
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Returns a screen whose state stays fixed at the given value. Its flow emits no events, and every
 * action keeps its no-op default.
 */
fun DevSettingsScreenStub(viewState: DevSettingsViewState = DevSettingsViewState.INITIAL): DevSettingsScreen {
    val initialState = viewState
    return object : DevSettingsScreen {
        override val viewState: Value<DevSettingsViewState> = MutableValue(initialState)

        override val events: Flow<DevSettingsEvent> = emptyFlow()

        override val actions: DevSettingsScreen.Actions = object : DevSettingsScreen.Actions {}
    }
}

interface DevSettingsScreen : DevSettingsNavigationChild {

    val viewState: Value<DevSettingsViewState>

    val events: Flow<DevSettingsEvent>

    val actions: Actions

    /**
     * Every action defaults to doing nothing, so an implementer overrides only the ones it
     * handles.
     */
    interface Actions {
        fun selectServer(serverId: String) = Unit

        fun onClose() = Unit

        fun onPreviewComponents() = Unit

        fun onDeeplinkDebugWebView() = Unit
    }
}
