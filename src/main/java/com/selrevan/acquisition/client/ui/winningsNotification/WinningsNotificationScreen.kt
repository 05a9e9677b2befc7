/*
 * Defines the winnings notification screen contract of state, event stream and actions, plus a
 * preview state.
 */
package com.selrevan.acquisition.client.ui.winningsNotification

import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import kotlinx.coroutines.flow.Flow

interface WinningsNotificationScreen : RootSlotChild {
    val actions: Actions
    val events: Flow<WinningsNotificationEvent>
    val viewState: Value<WinningsNotificationViewState>

    interface Actions {
        // Empty default bodies let implementers override only the callbacks they handle, and the
        // rest do nothing.
        fun onDismiss() {}
        fun onOpenMyBets() {}
        fun onOpenSettings() {}
    }
}

/**
 * The preview state is simply the initial view state.
 */
val winningsNotificationPreviewViewState = WinningsNotificationViewState.INITIAL
