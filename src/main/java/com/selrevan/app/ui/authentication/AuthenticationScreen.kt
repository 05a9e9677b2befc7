/*
 * Defines what the UI renders against: an observable state value, a flow of one-off events, and an
 * Actions handler for user input. Every action has an empty default body, so an implementation
 * overrides only what it handles. The stub builder returns an instance with a fixed state, no
 * events and actions that do nothing.
 */
package com.selrevan.app.ui.authentication

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.core.ui.architecture.anticorruption.AnticorruptionComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

interface AuthenticationScreen :
    RootSlotChild,
    AnticorruptionComponent {

    val viewState: Value<AuthenticationViewState>

    val events: Flow<AuthenticationEvent>

    val actions: Actions

    interface Actions {
        fun onNumKeyPressed(key: Char) = Unit

        fun invokeAuthentication() = Unit

        fun onForgotPin() = Unit

        fun onClose() = Unit

        fun onBiometryClick() = Unit

        fun onBottomSheetDismiss() = Unit

        fun onBottomSheetConfirm() = Unit

        fun onBackspaceClick() = Unit

        fun onSubmitClicked() = Unit
    }
}

/**
 * Defaults to INITIAL, which turns on all three warning flags.
 */
fun AuthenticationScreenStub(
    viewState: AuthenticationViewState = AuthenticationViewState.INITIAL,
): AuthenticationScreen = object : AuthenticationScreen {
    // Nothing ever writes to this MutableValue, so the state stays as given.
    override val viewState: Value<AuthenticationViewState> = MutableValue(
        initialValue = viewState,
    )
    override val events: Flow<AuthenticationEvent> = emptyFlow()
    override val actions: AuthenticationScreen.Actions = object : AuthenticationScreen.Actions {}

}
