/*
 * Contract for the header: an observable view state, a stream of navigation events, and the user
 * actions the UI calls.
 */
package com.selrevan.app.ui.header

import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow

interface HeaderComponent {
    val viewState: Value<HeaderViewState>
    val events: Flow<HeaderEvent>
    val actions: Actions

    /**
     * Every action has an empty default body, so implementers override only what they handle, as
     * the stub does.
     */
    interface Actions {
        fun onPlayerMenuClick() {}
        fun onRegisterClick() {}
        fun onLoginClick() {}
        fun onAddDepositClick() {}
        fun onMyBetsClick() {}
        fun onNavigateBackClick() {}
        fun setHeaderColor(color: String?) {}
        fun onDevSettingsClick() {}
    }
}
