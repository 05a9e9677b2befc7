/*
 * Navigation requests raised by the header; only the developer-settings event carries data, namely
 * whether the user is logged in.
 */
package com.selrevan.app.ui.header

import com.selrevan.core.ui.architecture.Event

sealed class HeaderEvent : Event<HeaderViewState>() {
    object NavigateToRegistration : HeaderEvent()
    object NavigateToLogin : HeaderEvent()
    object NavigateToAddDeposit : HeaderEvent()
    object NavigateToMyBets : HeaderEvent()
    object NavigateBack : HeaderEvent()
    object NavigateToPlayerMenu : HeaderEvent()
    data class NavigateToDevSettings(val isLogged: Boolean) : HeaderEvent()
}
