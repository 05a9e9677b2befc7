/*
 * Preview implementation that holds a fixed view state, emits no events and ignores every action.
 */
package com.selrevan.acquisition.client.ui.winningsNotification

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class WinningsNotificationScreenPreview(uiState: WinningsNotificationViewState) :
    WinningsNotificationScreen {

    /**
     * Holds the given state, and nothing in this class changes it afterward.
     */
    override val viewState: Value<WinningsNotificationViewState> = MutableValue(
        initialValue = uiState
    )

    /**
     * Completes at once without emitting anything.
     */
    override val events: Flow<WinningsNotificationEvent> = emptyFlow()

    /**
     * Overrides nothing, so every action runs the interface's empty default.
     */
    override val actions = object : WinningsNotificationScreen.Actions {

    }

}
